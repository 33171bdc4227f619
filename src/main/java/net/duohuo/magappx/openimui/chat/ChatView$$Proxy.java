/*
 * Injects ChatView's event bus from Ioc and its type string from the launching intent, and applies
 * touch-alpha feedback to its goods button; both event hooks do nothing.
 */
package net.duohuo.magappx.openimui.chat;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class ChatView$$Proxy implements IProxy<ChatView>{

	@Override
	public void inject(Context context,ChatView host) {
		host.bus = Ioc.get(context,EventBus.class);
		IUtil.touchAlpha(host.sendGoodsV);
		// The plain "type" key wins; otherwise the camel2Underline form of the key is read, which
		// yields null when that extra is absent too.
		if(host.getIntent().hasExtra("type")){
			host.type = host.getIntent().getStringExtra("type");
		}else{
			host.type = host.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
		}
	}
	
	@Override
   public void injectEvent(ChatView host) {
	}
	@Override
 	public void unInjectEvent(ChatView host) {
	}
}
