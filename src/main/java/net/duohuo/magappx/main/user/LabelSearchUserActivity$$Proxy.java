/*
 * Fills LabelSearchUserActivity's type and tagId from the intent's string extras, trying each
 * plain key and then its StrUtil.camel2Underline form.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class LabelSearchUserActivity$$Proxy  implements IProxy<LabelSearchUserActivity> {

    @Override
    public void injectEvent(LabelSearchUserActivity activity) {
    }

    @Override
    public void inject(Context context, LabelSearchUserActivity activity) {
           if(activity.getIntent().hasExtra("type")){
            activity.type = (java.lang.String) activity.getIntent().getStringExtra("type");
        } else {
            activity.type = (java.lang.String) activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
        }
        // No default is applied to either field, so both may be null. The activity tests type with
        // "1".equals, which tolerates null, and passes tagId straight into the request.
        if(activity.getIntent().hasExtra("tag_id")){
            activity.tagId = (java.lang.String) activity.getIntent().getStringExtra("tag_id");
        } else {
            activity.tagId = (java.lang.String) activity.getIntent().getStringExtra(StrUtil.camel2Underline("tag_id"));
        }
     }
    

    @Override
    public void unInjectEvent(LabelSearchUserActivity activity) {


    }
}
