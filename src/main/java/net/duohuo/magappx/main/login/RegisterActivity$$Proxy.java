/*
 * Copies a RegisterActivity's string fields from the Intent that started it, and gives the
 * register button and the name clear button touch-alpha feedback. Each value is taken from one of
 * two extra keys. Only accountType and type then get a fallback value when they end up null or
 * empty. The event hooks are empty, so this proxy attaches no listeners.
 */
package net.duohuo.magappx.main.login;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class RegisterActivity$$Proxy implements IProxy<RegisterActivity>{

        @Override
        public void inject(Context context, final RegisterActivity target) {
            IUtil.touchAlpha(target.registerV);
    IUtil.touchAlpha(target.nameClearV);
    // each extra is read by its field name, falling back to the underscore form
    if(target.getIntent().hasExtra("name")){
    target.name =target.getIntent().getStringExtra("name");}else{
    target.name =   target.getIntent().getStringExtra( StrUtil.camel2Underline("name") );
    }
    if(target.getIntent().hasExtra("accountType")){
    target.accountType =target.getIntent().getStringExtra("accountType");}else{
    target.accountType =   target.getIntent().getStringExtra( StrUtil.camel2Underline("accountType") );
    }
    // Applies after either key has been read. For example, an Intent with accountType set to ""
    // has the key, so the underscore form is never tried, and the empty value is then replaced by
    // "loginAccount".
    if (target.accountType == null || target.accountType.length() == 0){
        target.accountType= "loginAccount";
    };
    if(target.getIntent().hasExtra("phone")){
    target.phone =target.getIntent().getStringExtra("phone");}else{
    target.phone =   target.getIntent().getStringExtra( StrUtil.camel2Underline("phone") );
    }
    if(target.getIntent().hasExtra("heardUrl")){
    target.heardUrl =target.getIntent().getStringExtra("heardUrl");}else{
    target.heardUrl =   target.getIntent().getStringExtra( StrUtil.camel2Underline("heardUrl") );
    }
    if(target.getIntent().hasExtra("accessToken")){
    target.accessToken =target.getIntent().getStringExtra("accessToken");}else{
    target.accessToken =   target.getIntent().getStringExtra( StrUtil.camel2Underline("accessToken") );
    }
    if(target.getIntent().hasExtra("code")){
    target.code =target.getIntent().getStringExtra("code");}else{
    target.code =   target.getIntent().getStringExtra( StrUtil.camel2Underline("code") );
    }
    if(target.getIntent().hasExtra("type")){
    target.type =target.getIntent().getStringExtra("type");}else{
    target.type =   target.getIntent().getStringExtra( StrUtil.camel2Underline("type") );
    }
    // An absent or empty type becomes "register". onRegister sends this value as the "type"
    // request parameter.
    if (target.type == null || target.type.length() == 0){
        target.type= "register";
    };
    if(target.getIntent().hasExtra("openid")){
    target.openid =target.getIntent().getStringExtra("openid");}else{
    target.openid =   target.getIntent().getStringExtra( StrUtil.camel2Underline("openid") );
    }
    // This field name already contains an underscore, so the fallback key is whatever
    // camel2Underline returns for "security_code".
    if(target.getIntent().hasExtra("security_code")){
    target.security_code =target.getIntent().getStringExtra("security_code");}else{
    target.security_code =   target.getIntent().getStringExtra( StrUtil.camel2Underline("security_code") );
    }
    }

        @Override
        public void injectEvent(final RegisterActivity target){

        }
        @Override
        public void unInjectEvent(final RegisterActivity target){

        }

}
