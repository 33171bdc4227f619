/*
 * Gives the join button the touch-alpha press effect from IUtil when injected; the two event hooks
 * do nothing for this view.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CircleJoinBottomView$$Proxy implements IProxy<CircleJoinBottomView> {

	public void inject(Context context, CircleJoinBottomView view) {
		IUtil.touchAlpha(view.joinV);
	}

	public void injectEvent(CircleJoinBottomView view) {
	}

	public void unInjectEvent(CircleJoinBottomView view) {
	}

}
