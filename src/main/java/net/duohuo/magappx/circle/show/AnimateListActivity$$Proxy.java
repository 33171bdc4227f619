/*
 * Fills AnimateListActivity's topicId from the launching intent. It reads the "topicId" extra when
 * present and otherwise the key returned by StrUtil.camel2Underline. The event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class AnimateListActivity$$Proxy implements IProxy<AnimateListActivity>{


	public void inject(Context context, AnimateListActivity acitivity){
		if(acitivity.getIntent().hasExtra("topicId")){
			acitivity.topicId = (String) acitivity.getIntent().getStringExtra("topicId");
		}else{
			acitivity.topicId = (String) acitivity.getIntent().getStringExtra(StrUtil.camel2Underline("topicId"));
		}
	}

	public void injectEvent(AnimateListActivity acitivity){
	}
	public void unInjectEvent(AnimateListActivity acitivity){
	}

}
