/*
 * Connects FriendDynamicDataView's fields and click handlers to views found under a source view.
 * The constructor looks up each required view by id, casting it where a concrete type is needed,
 * and wires four clickable views to the matching methods on the target. It keeps its own
 * references to those four views, so unbind can detach their listeners after clearing the target's
 * fields.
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

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class FriendDynamicDataView_ViewBinding<T extends FriendDynamicDataView> implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind clears it, so a second unbind throws.
	 */
	protected T target;

	/**
	 * Held only so unbind can remove listeners; head_box has no target field, so headBoxView is
	 * the only reference to that view.
	 */
	private View applaudboxView;

	private View friendDynamicBoxView;

	private View digestView;

	private View headBoxView;

	@UiThread
	public FriendDynamicDataView_ViewBinding(final T target, View source) {
		this.target = target;

		// The quoted text names the field in the error raised when the id is absent or the view
		// has the wrong type.
		target.applaudiconV = Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconV'", ImageView.class);
		View view;
		// The applaud box is both a field and a click source, so it is stored on the target and
		// also kept here for unbind.
		view = Utils.findRequiredView(source, R.id.applaudbox, "field 'applaudboxV' and method 'onApplaud'");
		target.applaudboxV = view;
		applaudboxView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// calls onApplaud once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onApplaud();
			}
		});
		target.themeV = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeV'", TextView.class);
		target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
		target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
		target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
		target.commentCountV = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCountV'", TextView.class);
		target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
		target.typeinforV = Utils.findRequiredViewAsType(source, R.id.typeinfor, "field 'typeinforV'", TextView.class);
		view = Utils.findRequiredView(source, R.id.friend_dynamic_box, "field 'friendDynamicBoxV' and method 'friendDynamicBoxClick'");
		target.friendDynamicBoxV = view;
		friendDynamicBoxView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.friendDynamicBoxClick();
			}
		});
		target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
		target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
		view = Utils.findRequiredView(source, R.id.digest, "field 'digestV' and method 'onDigest'");
		target.digestV = view;
		digestView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDigest();
			}
		});
		// head_box is looked up only for its click handler; no target field is assigned.
		view = Utils.findRequiredView(source, R.id.head_box, "method 'headBoxClick'");
		headBoxView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.headBoxClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Guards against a second unbind, which finds target already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.applaudiconV = null;
		target.applaudboxV = null;
		target.themeV = null;
		target.nameV = null;
		target.timeV = null;
		target.titleV = null;
		target.commentCountV = null;
		target.applaudsCountV = null;
		target.typeinforV = null;
		target.friendDynamicBoxV = null;
		target.headV = null;
		target.headTag = null;
		target.digestV = null;

		// Removing each listener releases the anonymous class that holds the target; the view
		// reference is dropped afterwards.
		applaudboxView.setOnClickListener(null);
		applaudboxView = null;
		friendDynamicBoxView.setOnClickListener(null);
		friendDynamicBoxView = null;
		digestView.setOnClickListener(null);
		digestView = null;
		headBoxView.setOnClickListener(null);
		headBoxView = null;

		this.target = null;
	}
}
