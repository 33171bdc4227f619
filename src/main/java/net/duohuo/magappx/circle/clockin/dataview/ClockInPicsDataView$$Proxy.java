/*
 * Applies IUtil.touchAlpha to the single-picture view of a ClockInPicsDataView, which is the field
 * marked @ClickAlpha; the event hooks add and remove nothing.
 */
package net.duohuo.magappx.circle.clockin.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ClockInPicsDataView$$Proxy implements IProxy<ClockInPicsDataView>{

	@Override
	public void inject(Context context, ClockInPicsDataView target) {
		IUtil.touchAlpha( target.picLayoutSinglePic);
	}

	@Override
	public void injectEvent(final ClockInPicsDataView target) {
	}
	
	@Override
	public void unInjectEvent(final ClockInPicsDataView target) {
	}
}
