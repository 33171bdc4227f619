/*
 * Copies four string extras (des, picurl, title, linkurl) from the intent into
 * NewPostSquareActivity's fields; the event hook methods do nothing.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class NewPostSquareActivity$$Proxy implements IProxy<NewPostSquareActivity>{
    

	@Override
    public void inject(Context context,final NewPostSquareActivity _act) {
        // Each field prefers the extra under its own name; when that key is absent it reads the
        // key produced by StrUtil.camel2Underline, and getStringExtra gives null if neither key
        // exists.
        if (_act.getIntent().hasExtra("des")) {
		    _act.des = (java.lang.String)_act.getIntent().getStringExtra("des");
		} else {
		    _act.des = (java.lang.String)_act.getIntent().getStringExtra(StrUtil.camel2Underline("des"));
		}
		if (_act.getIntent().hasExtra("picurl")) {
		    _act.picurl = (java.lang.String)_act.getIntent().getStringExtra("picurl");
		} else {
		    _act.picurl = (java.lang.String)_act.getIntent().getStringExtra(StrUtil.camel2Underline("picurl"));
		}
		if (_act.getIntent().hasExtra("title")) {
		    _act.title = (java.lang.String)_act.getIntent().getStringExtra("title");
		} else {
		    _act.title = (java.lang.String)_act.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
		}
		if (_act.getIntent().hasExtra("linkurl")) {
		    _act.linkurl = (java.lang.String)_act.getIntent().getStringExtra("linkurl");
		} else {
		    _act.linkurl = (java.lang.String)_act.getIntent().getStringExtra(StrUtil.camel2Underline("linkurl"));
		}
        
        
    }
    
	@Override
    public void injectEvent(final NewPostSquareActivity _act) {
        
    }
    
	@Override
    public void unInjectEvent(final NewPostSquareActivity _act){
        
    }

    
}
