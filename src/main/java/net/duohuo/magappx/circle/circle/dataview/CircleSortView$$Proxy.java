/*
 * Gives the sort item's row view the touch-alpha press effect from IUtil on injection; its event
 * hooks are empty.
 */
package net.duohuo.magappx.circle.circle.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class CircleSortView$$Proxy implements IProxy<CircleSortView> {

	public void inject(Context context, CircleSortView view) {
		IUtil.touchAlpha(view.itemV);
	}

	public void injectEvent(CircleSortView view) {
	}

	public void unInjectEvent(CircleSortView view) {
	}

}
