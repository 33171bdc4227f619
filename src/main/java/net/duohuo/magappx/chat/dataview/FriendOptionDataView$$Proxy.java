/*
 * Applies IUtil.touchAlpha to friendFans and friendGroup, the two @ClickAlpha views of
 * FriendOptionDataView. It reads those fields, so they must already be bound. The two event hooks
 * do nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FriendOptionDataView$$Proxy implements IProxy<FriendOptionDataView> {
	public void inject(final Context context, final FriendOptionDataView target) {
		IUtil.touchAlpha(target.friendFans);
		IUtil.touchAlpha(target.friendGroup);
	}

	public void injectEvent(FriendOptionDataView target) {
	}

	public void unInjectEvent(FriendOptionDataView target) {
	}
}
