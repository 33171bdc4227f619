/*
 * Copies four string intent extras, title, taskId, circleId and link, into a TaskDetailsActivity's
 * fields; nothing is fetched from Ioc and both event hooks are empty. Each value is looked up
 * under its exact key and otherwise under the key from StrUtil.camel2Underline.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class TaskDetailsActivity$$Proxy implements IProxy<TaskDetailsActivity> {

    @Override
    public void injectEvent(TaskDetailsActivity injectObject) {

    }



    @Override
    public void inject(Context context,TaskDetailsActivity injectObject) {
        // Every branch assigns the field, so a value already set is overwritten, with null when
        // neither key is present.
        if(injectObject.getIntent().hasExtra("title")){
            injectObject.title = injectObject.getIntent().getStringExtra("title");
        }
        else{
            injectObject.title = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
        }
        if(injectObject.getIntent().hasExtra("taskId")){
            injectObject.taskId = injectObject.getIntent().getStringExtra("taskId");
        }
        else{
            injectObject.taskId = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("taskId"));
        }
        if(injectObject.getIntent().hasExtra("circleId")){
            injectObject.circleId = injectObject.getIntent().getStringExtra("circleId");
        }
        else{
            injectObject.circleId = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }
        // No extra is checked for emptiness, so an empty link is stored as it is.
        if(injectObject.getIntent().hasExtra("link")){
            injectObject.link = injectObject.getIntent().getStringExtra("link");
        }
        else{
            injectObject.link = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("link"));
        }

    }

    @Override
    public void unInjectEvent(TaskDetailsActivity injectObject) {

    }
}
