/*
 * Copies the launching intent's string extras onto InterestSearchUserActivity's fields. Each value
 * is read under its plain key first, then under the key converted by StrUtil.camel2Underline. Only
 * type gets a fallback value.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class InterestSearchUserActivity$$Proxy  implements IProxy<InterestSearchUserActivity> {

    @Override
    public void injectEvent(InterestSearchUserActivity activity) {
    }

    @Override
    public void inject(Context context, InterestSearchUserActivity activity) {
           if(activity.getIntent().hasExtra("type")){
            activity.type = (java.lang.String) activity.getIntent().getStringExtra("type");
        } else {
            activity.type = (java.lang.String) activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // A missing or empty type becomes "0", so the activity's type.equals calls see a non-null
        // value. tagGroupId gets no such default and stays null when neither key is present.
        if(activity.type==null||activity.type.length()==0){
            activity.type ="0";
        }
        if(activity.getIntent().hasExtra("tag_group_id")){
            activity.tagGroupId = (java.lang.String) activity.getIntent().getStringExtra("tag_group_id");
        } else {
            activity.tagGroupId = (java.lang.String) activity.getIntent().getStringExtra(StrUtil.camel2Underline("tag_group_id"));
        }
     }
    

    @Override
    public void unInjectEvent(InterestSearchUserActivity activity) {


    }
}
