/*
 * Applies IUtil.touchAlpha to the search entry, the only @ClickAlpha view of
 * FriendSearchHeaderDataView. It reads the bound field, and the two event hooks are empty.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FriendSearchHeaderDataView$$Proxy implements IProxy<FriendSearchHeaderDataView> {
	public void inject(final Context context, final FriendSearchHeaderDataView target) {
		IUtil.touchAlpha(target.friendSearch);
	}

	public void injectEvent(FriendSearchHeaderDataView target) {
	}

	public void unInjectEvent(FriendSearchHeaderDataView target) {
	}
}
