/*
 * Applies IUtil.touchAlpha to the target's boxV on inject, matching the ClickAlpha mark on that
 * field, while both event hooks do nothing.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class ColumnInfoDataView$$Proxy implements IProxy<ColumnInfoDataView> {

	@Override
	public void inject(Context context, ColumnInfoDataView target) {
    IUtil.touchAlpha(target.boxV);
	}

	@Override
	public void injectEvent(final ColumnInfoDataView target) {
	}

	@Override
	public void unInjectEvent(ColumnInfoDataView target) {
	}
}
