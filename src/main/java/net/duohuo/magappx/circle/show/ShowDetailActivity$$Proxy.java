/*
 * Fills a ShowDetailActivity's dependencies and launch arguments: bus and preference come from the
 * Ioc container, and jumpToComment, id and comment_id are read as string extras from the
 * activity's Intent. Each extra is looked up by its exact key first. If that key is absent, the
 * key passed through StrUtil.camel2Underline is read instead. An extra missing under both keys
 * leaves the field null.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ShowDetailActivity$$Proxy implements IProxy<ShowDetailActivity>{
	public void inject(Context context,ShowDetailActivity activity){
		activity.bus=Ioc.get(context,  EventBus.class);
		activity.preference=Ioc.get(context,  UserPreference.class);
		// hasExtra decides which key is read, so an extra present under the exact key but holding
		// null stays null rather than falling back.
		if(activity.getIntent().hasExtra("jumpToComment")){
			activity.jumpToComment=activity.getIntent().getStringExtra("jumpToComment");
		}else{
			activity.jumpToComment=activity.getIntent().getStringExtra(StrUtil.camel2Underline("jumpToComment"));
		}

		if(activity.getIntent().hasExtra("id")){
			activity.id=activity.getIntent().getStringExtra("id");
		}else{
			activity.id=activity.getIntent().getStringExtra(StrUtil.camel2Underline("id"));
		}

		if(activity.getIntent().hasExtra("comment_id")){
			activity.comment_id=activity.getIntent().getStringExtra("comment_id");
		}else{
			activity.comment_id=activity.getIntent().getStringExtra(StrUtil.camel2Underline("comment_id"));
		}

	}
	/**
	 * No event subscriptions are made, so both event hooks do nothing.
	 */
	public void injectEvent(ShowDetailActivity activity){
	}
	public void unInjectEvent(ShowDetailActivity activity){
	}
}
