/*
 * Applies the IUtil.touchAlpha press effect to four clickable views of a CommentApplaudView;
 * injectEvent and unInjectEvent are empty, so inject is the only call here that does anything.
 */
package net.duohuo.magappx.common.comp.comment;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CommentApplaudView$$Proxy implements IProxy<CommentApplaudView> {

	public void inject(final Context context, final CommentApplaudView host) {
		IUtil.touchAlpha(host.commentV);
		IUtil.touchAlpha(host.iconShareV);

		IUtil.touchAlpha(host.applaudsIconV);
		IUtil.touchAlpha(host.pageV);

	}

	public void injectEvent(final CommentApplaudView host) {
	}

	public void unInjectEvent(CommentApplaudView host) {

	}

}
