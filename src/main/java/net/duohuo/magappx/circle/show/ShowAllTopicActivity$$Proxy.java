/*
 * Copies the string extras circleId, isMyTopic, userId and isAllTopic from the launching Intent
 * into a ShowAllTopicActivity's fields. When the two flag fields come out null or empty, it sets
 * them to "false". setDataList and onLoadSuccess read these fields, so inject has to fill them
 * first. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowAllTopicActivity$$Proxy implements IProxy<ShowAllTopicActivity> {

    @Override
    public void inject(Context context,ShowAllTopicActivity  activity) {
                    // Each extra is read under its camelCase key when the Intent has that key, and
                    // otherwise under the key converted by StrUtil.camel2Underline, so a caller
                    // may use either spelling.
                    if(activity.getIntent().hasExtra("circleId")){
                        activity.circleId = activity.getIntent().getStringExtra("circleId");
                    }else{
                        activity.circleId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
                    }
                    if(activity.getIntent().hasExtra("isMyTopic")){
                        activity.isMyTopic = activity.getIntent().getStringExtra("isMyTopic");
                    }else{
                        activity.isMyTopic = activity.getIntent().getStringExtra(StrUtil.camel2Underline("isMyTopic"));
                    }

                // getStringExtra yields null for an absent key, so an Intent that carries neither
                // spelling of isMyTopic leaves the field as "false", the same as the def on the
                // field's annotation.
                if(activity.isMyTopic==null||activity.isMyTopic.length() == 0){
                activity.isMyTopic="false";
                }
                    if(activity.getIntent().hasExtra("userId")){
                        activity.userId = activity.getIntent().getStringExtra("userId");
                    }else{
                        activity.userId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("userId"));
                    }
                    if(activity.getIntent().hasExtra("isAllTopic")){
                        activity.isAllTopic = activity.getIntent().getStringExtra("isAllTopic");
                    }else{
                        activity.isAllTopic = activity.getIntent().getStringExtra(StrUtil.camel2Underline("isAllTopic"));
                    }

                if(activity.isAllTopic==null||activity.isAllTopic.length() == 0){
                activity.isAllTopic="false";
                }
    }

    @Override
    public void injectEvent(ShowAllTopicActivity activity) {
    }
    @Override
    public void unInjectEvent(ShowAllTopicActivity activity) {
    }
}
