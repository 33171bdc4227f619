/*
 * Binds RedPackDataView's text and check-image fields and sends taps on the layout view to onClick
 * through a debouncing listener. unbind clears both fields, removes that listener and empties
 * target, so a second unbind throws IllegalStateException. Each lookup fails, naming the field,
 * when the id is missing or the view has the wrong type.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class RedPackDataView_ViewBinding<T extends RedPackDataView> implements Unbinder {
	protected T target;

	/**
	 * Kept only so that unbind can remove the click listener from the layout view.
	 */
	private View view2131231724;

	@UiThread
	public RedPackDataView_ViewBinding(final T target, View source) {
		this.target = target;

		// The text id comes from the imported core R, while img and layout come from the app's R.
		target.textV = Utils.findRequiredViewAsType(source, R.id.text, "field 'textV'", TextView.class);
		target.imgV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.img, "field 'imgV'", ImageView.class);
		View view;
		view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.layout, "method 'onClick'");
		view2131231724 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.textV = null;
		target.imgV = null;

		view2131231724.setOnClickListener(null);
		view2131231724 = null;

		this.target = null;
	}
}
