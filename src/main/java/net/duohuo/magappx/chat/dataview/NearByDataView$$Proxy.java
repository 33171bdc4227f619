package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

/**
 * Applies the click-alpha touch effect to the view marked with ClickAlpha.
 */
public class NearByDataView$$Proxy implements IProxy<NearByDataView> {
	
	public void inject(Context context, NearByDataView target){
		// Requires the bindings to have run first, otherwise the field is still null.
		IUtil.touchAlpha(target.nearByUserLayout);
	}
	
	
	public void injectEvent(NearByDataView target){
	
	}
	public void unInjectEvent(NearByDataView target){
	
	} 
	public NearByDataView$$Proxy() {

	}	
	
}
