/*
 * Fills a CreateGroupActivity's createMax and groupsCount from its launching Intent. Each string
 * extra is read under its camel-case key first and, when that key is absent, under the key
 * produced by StrUtil.camel2Underline; the event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CreateGroupActivity$$Proxy implements IProxy<CreateGroupActivity> {

    @Override
    public void inject(Context context, CreateGroupActivity instance) {

         // When neither key is present, getStringExtra returns null, and the activity's tips line
         // then shows the text "null" through string concatenation.
         if(instance.getIntent().hasExtra("createMax")) {
            instance.createMax = instance.getIntent().getStringExtra("createMax");
         } else {
            instance.createMax = instance.getIntent().getStringExtra(StrUtil.camel2Underline("createMax"));
         }

         if(instance.getIntent().hasExtra("groupsCount")) {
            instance.groupsCount = instance.getIntent().getStringExtra("groupsCount");
         } else {
            instance.groupsCount = instance.getIntent().getStringExtra(StrUtil.camel2Underline("groupsCount"));
         }
    }

    @Override
    public void injectEvent(CreateGroupActivity instance){

    }
    @Override
    public void unInjectEvent(CreateGroupActivity instance){

    }
}
