/*
 * Passes ShowItemDataView's itemV to IUtil.touchAlpha during inject. The injectEvent and
 * unInjectEvent hooks are left empty and do nothing.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowItemDataView$$Proxy implements IProxy<ShowItemDataView>{
	@Override
	public void inject(Context context, ShowItemDataView target){
		IUtil.touchAlpha(target.itemV);

		
	}
	
	@Override
	public void injectEvent(ShowItemDataView target){
		
	}
	
	@Override
	public void unInjectEvent(ShowItemDataView target){
		
	}
}
