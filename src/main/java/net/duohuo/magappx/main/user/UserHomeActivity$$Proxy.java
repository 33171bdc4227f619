/*
 * Injects EventBus and UserPreference into UserHomeActivity from Ioc, then reads three string
 * extras from the activity's intent: userId, openBusinessHome and username. Each extra is read
 * under its camelCase key when the intent has it. Otherwise it is read under the key that
 * StrUtil.camel2Underline builds, and if that key is absent too the field gets null from
 * getStringExtra.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserHomeActivity$$Proxy implements IProxy<UserHomeActivity>{

	@Override
	public void inject(Context context, UserHomeActivity t) {
		t.bus = Ioc.get(context,EventBus.class);
		t.preference = Ioc.get(context,UserPreference.class);
		if(t.getIntent().hasExtra("userId")){
			t.userId = t.getIntent().getStringExtra("userId");
		}else{
			t.userId = t.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
		}
		if(t.getIntent().hasExtra("openBusinessHome")){
			t.openBusinessHome = t.getIntent().getStringExtra("openBusinessHome");
		}else{
			t.openBusinessHome = t.getIntent().getStringExtra(StrUtil.camel2Underline("openBusinessHome"));
		}
		if(t.getIntent().hasExtra("username")){
			t.username = t.getIntent().getStringExtra("username");
		}else{
			t.username = t.getIntent().getStringExtra(StrUtil.camel2Underline("username"));
		}
	}

	@Override
	public void injectEvent(UserHomeActivity t) {
	}

	@Override
	public void unInjectEvent(UserHomeActivity t) {
	}
}
