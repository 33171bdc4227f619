/*
 * Connects MakeFriendBoxDataView's four view fields and its greet handler to views inside the
 * inflated layout, and later releases them. The constructor looks up each view by id, checks that
 * it has the declared type, and puts a debouncing click listener on the greet view that forwards
 * to onGreet. unbind clears the fields and the listener, and may run only once: a second call
 * throws IllegalStateException because target is already null.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class MakeFriendBoxDataView_ViewBinding<T extends MakeFriendBoxDataView> implements Unbinder {
	protected T target;

	/**
	 * The greet view is kept only so that unbind can detach its click listener.
	 */
	private View view2131231489;

	@UiThread
	public MakeFriendBoxDataView_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when the id is missing or the view has another type, and
		// the quoted text names the field in that error. The title id comes from the core
		// library's R, while the other ids come from the app's R.
		target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
		target.desV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.open_making_friends, "field 'desV'", TextView.class);
		target.charmV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.charm_vlaue, "field 'charmV'", TextView.class);
		target.headV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.head, "field 'headV'", FrescoImageView.class);
		View view;
		view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.greet, "method 'onGreet'");
		view2131231489 = view;
		// The debouncing listener ignores a second click that arrives before the first one has
		// been handled, so onGreet does not fire twice for one quick double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onGreet(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.titleV = null;
		target.desV = null;
		target.charmV = null;
		target.headV = null;

		// Removing the listener drops the anonymous class's hold on target, so the greet view no
		// longer keeps the data view reachable.
		view2131231489.setOnClickListener(null);
		view2131231489 = null;

		this.target = null;
	}
}
