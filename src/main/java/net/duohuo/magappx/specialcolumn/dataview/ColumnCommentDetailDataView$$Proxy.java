/*
 * Proxy for ColumnCommentDetailDataView whose inject call applies IUtil.touchAlpha to the bound
 * itemV, the field marked @ClickAlpha; both event hooks do nothing.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ColumnCommentDetailDataView$$Proxy implements IProxy<ColumnCommentDetailDataView> {


	public ColumnCommentDetailDataView$$Proxy(){
	}

	public void inject(Context context,ColumnCommentDetailDataView view){
		  IUtil.touchAlpha(view.itemV);
	}

	public void injectEvent(ColumnCommentDetailDataView view){

	}

	public void unInjectEvent(ColumnCommentDetailDataView view){

	}

}
