/*
 * Fills a LoginAndBindActivity from its launching Intent and gives five of its tappable views
 * touch-alpha feedback through IUtil.touchAlpha; the two event hooks do nothing. Each of openid,
 * accessToken and qqWx is read under its exact key first, and only when that key is absent under
 * the key returned by StrUtil.camel2Underline.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class LoginAndBindActivity$$Proxy implements IProxy<LoginAndBindActivity> {

    @Override
    public void injectEvent(LoginAndBindActivity target) {
    }

    @Override
    public void unInjectEvent(LoginAndBindActivity target) {

    }

    @Override
    public void inject(Context context, LoginAndBindActivity target) {
        IUtil.touchAlpha(target.loginBindV);
        IUtil.touchAlpha(target.passwordShowOrHide);
        IUtil.touchAlpha(target.nameClearV);
        IUtil.touchAlpha(target.phoneClearV);
        IUtil.touchAlpha(target.loginV);
        if (target.getIntent().hasExtra("openid")) {
            target.openid = target.getIntent().getStringExtra("openid");
        } else {
            target.openid = target.getIntent().getStringExtra(StrUtil.camel2Underline("openid"));
        }

        if (target.getIntent().hasExtra("accessToken")) {
            target.accessToken = target.getIntent().getStringExtra("accessToken");
        } else {
            target.accessToken = target.getIntent().getStringExtra(StrUtil.camel2Underline("accessToken"));
        }

        if (target.getIntent().hasExtra("qqWx")) {
            target.qqWx = target.getIntent().getStringExtra("qqWx");
        } else {
            target.qqWx = target.getIntent().getStringExtra(StrUtil.camel2Underline("qqWx"));
        }
        // A missing or empty qqWx becomes "qqWx", so loginSuccess can call equals on it without a
        // null check; any value other than "qq" leads to bindWx.
        if(target.qqWx==null || target.qqWx .length()==0){
            target.qqWx="qqWx";
        }

    }
}
