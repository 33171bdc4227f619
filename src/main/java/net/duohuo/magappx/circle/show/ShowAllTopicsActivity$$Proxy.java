/*
 * Fills ShowAllTopicsActivity's circleId, isAllTopic, userId and isMyTopic fields from the
 * launching Intent's string extras. The two flags default to "false" when they come out null or
 * empty. setDataList and onLoadSuccess read these fields, so inject has to fill them first; the
 * event hooks are empty.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowAllTopicsActivity$$Proxy implements IProxy<ShowAllTopicsActivity> {

    @Override
    public void inject(Context context,ShowAllTopicsActivity  activity) {
                    // The lookup tries the camelCase key first and falls back to the
                    // StrUtil.camel2Underline form only when the Intent lacks it, so a value under
                    // the camelCase key wins.
                    if(activity.getIntent().hasExtra("circleId")){
                        activity.circleId = activity.getIntent().getStringExtra("circleId");
                    }else{
                        activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
                    }
                    if(activity.getIntent().hasExtra("isAllTopic")){
                        activity.isAllTopic = activity.getIntent().getStringExtra("isAllTopic");
                    }else{
                        activity.isAllTopic = activity.getIntent().getStringExtra(StrUtil.camel2Underline("isAllTopic"));
                    }

                // A missing flag (null) and an empty string both become "false", the default the
                // field annotations declare, so the later "true".equals checks see a definite
                // value.
                if(activity.isAllTopic==null||activity.isAllTopic.length() == 0){
                activity.isAllTopic="false";
                }
                    if(activity.getIntent().hasExtra("userId")){
                        activity.userId = activity.getIntent().getStringExtra("userId");
                    }else{
                        activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
                    }
                    if(activity.getIntent().hasExtra("isMyTopic")){
                        activity.isMyTopic = activity.getIntent().getStringExtra("isMyTopic");
                    }else{
                        activity.isMyTopic = activity.getIntent().getStringExtra(StrUtil.camel2Underline("isMyTopic"));
                    }

                if(activity.isMyTopic==null||activity.isMyTopic.length() == 0){
                activity.isMyTopic="false";
                }
    }

    @Override
    public void injectEvent(ShowAllTopicsActivity activity) {
    }
    @Override
    public void unInjectEvent(ShowAllTopicsActivity activity) {
    }
}
