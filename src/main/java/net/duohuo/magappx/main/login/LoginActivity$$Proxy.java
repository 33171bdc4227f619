/*
 * Wires a LoginActivity to its dependencies and its login event. inject fills config, bus and
 * preference by class from Ioc, applies IUtil.touchAlpha to eight view fields that
 * LoginActivity_ViewBinding assigns, and settles accountType from the launching intent.
 * injectEvent registers a listener for "loginSuccess" under the key "LoginActivity.onLoginSuccess"
 * that forwards to target.onLoginSuccess. unInjectEvent removes it by that same event name and
 * key, so the two calls belong together.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class LoginActivity$$Proxy implements IProxy<LoginActivity> {

	@Override
	public void inject(Context context,final LoginActivity target) {
		target.config  = Ioc.get(context, SiteConfig.class);
		target.bus  = Ioc.get(context, EventBus.class);
		target.preference  = Ioc.get(context, UserPreference.class);
		IUtil.touchAlpha(target.phoneLoginV);
		IUtil.touchAlpha(target.nameClearV);
		IUtil.touchAlpha(target.loginV);
		IUtil.touchAlpha(target.wxLoginV);
		IUtil.touchAlpha(target.passwordShowOrHide);
		 IUtil.touchAlpha(target.weixinLoginV);
		 IUtil.touchAlpha(target.qqLoginV);
		 IUtil.touchAlpha(target.forgetV);
		 //自定义账号类型登录
		  if (target.getIntent().hasExtra("accountType")) {
			  target.accountType = target.getIntent().getStringExtra("accountType");
		  } else {
			  target.accountType = target.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
		  }
		  // A null or empty result becomes "loginAccount", so accountType is never null or empty
		  // once inject returns.
		  if (target.accountType==null||target.accountType.length()==0) {
			  target.accountType ="loginAccount";
		  }
	}

	@Override
	public void injectEvent(final LoginActivity target) {
		OnEventListener  onLoginSuccess_onEventListener =  new  OnEventListener(){
			public boolean doInUI(Event event) {
				 return	target.onLoginSuccess(event);
			}
		};
		// The key string given here is what unInjectEvent passes to unregister this listener, so
		// both must stay identical.
		Ioc.get(EventBus.class).registerListener("loginSuccess","LoginActivity.onLoginSuccess",onLoginSuccess_onEventListener);
	}

	@Override
	public void unInjectEvent(LoginActivity target) {
		Ioc.get(EventBus.class).unregisterListener("loginSuccess","LoginActivity.onLoginSuccess");
	}

}
