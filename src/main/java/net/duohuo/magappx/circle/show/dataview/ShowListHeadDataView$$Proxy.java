/*
 * Passes the view's topicMoreV and showBoxV, the two fields marked ClickAlpha, to IUtil.touchAlpha
 * on inject, and leaves both event hooks empty.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ShowListHeadDataView$$Proxy implements IProxy<ShowListHeadDataView> {

	@Override
	public void inject(Context context, ShowListHeadDataView dataView) {
		IUtil.touchAlpha(dataView.topicMoreV);
		IUtil.touchAlpha(dataView.showBoxV);
	}

	@Override
	public void injectEvent(ShowListHeadDataView dataView) {
		
	}

	@Override
	public void unInjectEvent(ShowListHeadDataView dataView) {

	}
}
