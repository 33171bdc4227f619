/*
 * Connects the views of AllTopicSearchActivity to its fields and handlers. The constructor looks
 * up each required view in source, assigns it to the activity, and attaches click listeners or a
 * text watcher that forward to the activity's methods. Each view that gets a listener is also kept
 * in a field here. unbind uses those fields to detach every listener, nulls the activity's view
 * fields and target, and throws IllegalStateException on a second call.
 */
package net.duohuo.magappx.circle.show;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AllTopicSearchActivity_ViewBinding<T extends AllTopicSearchActivity> implements Unbinder {
	protected T target;
	
	/**
	 * Views that received listeners, held only so unbind can detach them.
	 */
	private View view2131232458;
	private View view2131231188;
	/**
	 * The same watcher instance is kept so unbind can remove exactly the one it added.
	 */
	private TextWatcher view2131231188TextWatcher;
	private View view2131230971;
	private View view2131231581;
	
	@UiThread
	public AllTopicSearchActivity_ViewBinding(final T target, View source) {
		this.target = target;
		
		View view;
		// The description string is used in the error raised when the required view is not found.
		target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MagListView.class);
		view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClearV' and method 'onClear'");
		target.searchClearV = view;
		view2131232458 = view;
		// The debouncing listener ignores clicks that arrive in quick succession, so onClear runs
		// once per burst.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClear(p0);
			}
		});
		view = Utils.findRequiredView(source, net.duohuo.core.R.id.content, "field 'contentV' and method 'onTextChanged'");
		// castView checks that the view found above is an EditText before it is stored on the
		// activity.
		target.contentV = Utils.castView(view, net.duohuo.core.R.id.content, "field 'contentV'", EditText.class);
		view2131231188 = view;
		view2131231188TextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.onTextChanged();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		};
		((TextView) view).addTextChangedListener(view2131231188TextWatcher);
		// The cancel view is bound only for clicks, so the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.cancel, "method 'cacelClick'");
		view2131230971 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cacelClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.icon_navi_back, "method 'backClick'");
		view2131231581 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.backClick();
			}
		});
	}
	
	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, since target is cleared at the end of this method.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.listView = null;
		target.searchClearV = null;
		target.contentV = null;
		
		view2131232458.setOnClickListener(null);
		view2131232458 = null;
		((TextView) view2131231188).removeTextChangedListener(view2131231188TextWatcher);
		view2131231188TextWatcher = null;
		view2131231188 = null;
		view2131230971.setOnClickListener(null);
		view2131230971 = null;
		view2131231581.setOnClickListener(null);
		view2131231581 = null;
		
		// Clearing target makes any further unbind call fail the check above.
		this.target = null;
	}
}
