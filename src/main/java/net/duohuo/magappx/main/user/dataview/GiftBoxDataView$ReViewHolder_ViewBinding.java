/*
 * Binds GiftBoxDataView.ReViewHolder's four view fields from an item view and clears them again in
 * unbind; it adds no listeners.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class GiftBoxDataView$ReViewHolder_ViewBinding<T extends GiftBoxDataView.ReViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public GiftBoxDataView$ReViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails if its id is missing, and the quoted text names the field in that
		// error.
		target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
		target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
		target.numberV = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberV'", TextView.class);
		target.viewV = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewV'", ViewGroup.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.item = null;
		target.picV = null;
		target.numberV = null;
		target.viewV = null;

		this.target = null;
	}
}
