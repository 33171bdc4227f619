/*
 * Applies touch-alpha feedback to ChatRoomDataView's itemlayout, the field marked @ClickAlpha,
 * when injected. Event injection and removal do nothing; itemlayout must already be bound when
 * inject runs.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ChatRoomDataView$$Proxy implements IProxy<ChatRoomDataView> {
    @Override
    public void inject(Context context, ChatRoomDataView chatRoomDataView) {
        IUtil.touchAlpha(chatRoomDataView.itemlayout);
    }

    @Override
    public void injectEvent(ChatRoomDataView chatRoomDataView) {
    }

    @Override
    public void unInjectEvent(ChatRoomDataView chatRoomDataView) {
    }
}
