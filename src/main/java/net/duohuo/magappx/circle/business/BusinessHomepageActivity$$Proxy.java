/*
 * Fills in a BusinessHomepageActivity's fields by taking the UserPreference from Ioc and reading
 * userId from the launching intent; the event hooks do nothing.
 */
package net.duohuo.magappx.circle.business;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class BusinessHomepageActivity$$Proxy  implements IProxy<BusinessHomepageActivity> {

    @Override
    public void inject(Context context, BusinessHomepageActivity target) {
        target.preference = Ioc.get(context,UserPreference.class);
        // Prefer the camel-case extra and fall back to its underline form, so either key works; if
        // neither is present, userId ends up null.
        if(target.getIntent().hasExtra("userId")){
            target.userId = target.getIntent().getStringExtra("userId");
        }else{
            target.userId = target.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
        }
    }

    @Override
    public void injectEvent(BusinessHomepageActivity target) {

    }

    @Override
    public void unInjectEvent(BusinessHomepageActivity target) {

    }
}
