package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Gives the level icon the click-alpha touch feedback because it carries ClickAlpha.
 */
public class NearPeopleDataView$$Proxy implements IProxy<NearPeopleDataView> {
	
	public void inject(Context context, NearPeopleDataView target){
		// Assumes nearByLevel was bound already; a null field would fail here.
		IUtil.touchAlpha(target.nearByLevel);
	}
	
	
	public void injectEvent(NearPeopleDataView target){
	
	}
	public void unInjectEvent(NearPeopleDataView target){
	
	} 
	public NearPeopleDataView$$Proxy() {

	}	
	
}
