/*
 * Sets RecommendTopicListActivity.circleId from the "circleId" string extra, falling back to the
 * key returned by StrUtil.camel2Underline when that one is absent; the field is null if neither
 * key is present, and the event hooks do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class RecommendTopicListActivity$$Proxy implements IProxy<RecommendTopicListActivity>{
    

	@Override
    public void inject(Context context,final RecommendTopicListActivity _act) {
        if (_act.getIntent().hasExtra("circleId")) {
		    _act.circleId = (java.lang.String)_act.getIntent().getStringExtra("circleId");
		} else {
		    _act.circleId = (java.lang.String)_act.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
		}
        
        
    }
    
	@Override
    public void injectEvent(final RecommendTopicListActivity _act) {
        
    }
    
	@Override
    public void unInjectEvent(final RecommendTopicListActivity _act){
        
    }

    
}
