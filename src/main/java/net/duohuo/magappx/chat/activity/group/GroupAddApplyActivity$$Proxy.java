/*
 * Fills a GroupAddApplyActivity from its context and launching Intent: it obtains the EventBus
 * through Ioc, then reads nine string extras, each under its camel-case key first and, when that
 * key is absent, under the key produced by StrUtil.camel2Underline. A missing extra leaves its
 * field null. The event hooks are empty, so the activity registers its own bus listener.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class GroupAddApplyActivity$$Proxy implements IProxy<GroupAddApplyActivity> {

    @Override
    public void inject(Context context, GroupAddApplyActivity instance) {

         // The bus is set before any extra is read; the activity uses it in onResume and onStop.
         instance.bus = Ioc.get(context,EventBus.class);
         // groupid and id are separate extras: the activity posts id in the join request and opens
         // the chat with groupid.
         if(instance.getIntent().hasExtra("groupid")) {
            instance.groupid = instance.getIntent().getStringExtra("groupid");
         } else {
            instance.groupid = instance.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
         }

         if(instance.getIntent().hasExtra("userCanJoinMax")) {
            instance.userCanJoinMax = instance.getIntent().getStringExtra("userCanJoinMax");
         } else {
            instance.userCanJoinMax = instance.getIntent().getStringExtra(StrUtil.camel2Underline("userCanJoinMax"));
         }

         if(instance.getIntent().hasExtra("joinGroupCount")) {
            instance.joinGroupCount = instance.getIntent().getStringExtra("joinGroupCount");
         } else {
            instance.joinGroupCount = instance.getIntent().getStringExtra(StrUtil.camel2Underline("joinGroupCount"));
         }

         if(instance.getIntent().hasExtra("posterPicUrl")) {
            instance.posterPicUrl = instance.getIntent().getStringExtra("posterPicUrl");
         } else {
            instance.posterPicUrl = instance.getIntent().getStringExtra(StrUtil.camel2Underline("posterPicUrl"));
         }

         // posterIsDefault is passed through unchanged to the QR share screen, while isPoster and
         // needAudit are read as booleans by the activity through SafeJsonUtil.getBoolean.
         if(instance.getIntent().hasExtra("posterIsDefault")) {
            instance.posterIsDefault = instance.getIntent().getStringExtra("posterIsDefault");
         } else {
            instance.posterIsDefault = instance.getIntent().getStringExtra(StrUtil.camel2Underline("posterIsDefault"));
         }

         if(instance.getIntent().hasExtra("needAudit")) {
            instance.needAudit = instance.getIntent().getStringExtra("needAudit");
         } else {
            instance.needAudit = instance.getIntent().getStringExtra(StrUtil.camel2Underline("needAudit"));
         }

         if(instance.getIntent().hasExtra("id")) {
            instance.id = instance.getIntent().getStringExtra("id");
         } else {
            instance.id = instance.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
         }

         if(instance.getIntent().hasExtra("name")) {
            instance.name = instance.getIntent().getStringExtra("name");
         } else {
            instance.name = instance.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
         }

         if(instance.getIntent().hasExtra("isPoster")) {
            instance.isPoster = instance.getIntent().getStringExtra("isPoster");
         } else {
            instance.isPoster = instance.getIntent().getStringExtra(StrUtil.camel2Underline("isPoster"));
         }
    }

    /**
     * Empty, so this proxy connects no event handlers for the activity.
     */
    @Override
    public void injectEvent(GroupAddApplyActivity instance){

    }
    @Override
    public void unInjectEvent(GroupAddApplyActivity instance){

    }
}
