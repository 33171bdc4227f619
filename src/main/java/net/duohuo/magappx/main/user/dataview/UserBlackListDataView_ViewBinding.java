/*
 * Connects a UserBlackListDataView to its row layout. The constructor stores five required widgets
 * in the view's fields and routes taps on the delete button to onDelete. unbind nulls those
 * fields, detaches the delete listener and releases the target, and it is allowed once.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Keeps the delete button in deleteView, since the target has no field for it but its listener
 * must be cleared on unbind.
 */
public class UserBlackListDataView_ViewBinding<T extends UserBlackListDataView> implements Unbinder {

    protected T target;

    private View deleteView;

    @UiThread
    public UserBlackListDataView_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from source, with the quoted field name in the
        // message.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", FrescoImageView.class);
        target.headTag = Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", SimpleDraweeView.class);
        target.blackItem = Utils.findRequiredViewAsType(source, R.id.black_item, "field 'blackItem'", ViewGroup.class);
        View view;
        // The delete button is only a click source, so it is fetched without a type cast.
        view = Utils.findRequiredView(source, R.id.delete, "method 'onDelete'");
        deleteView = view;
        // The debouncing listener drops a quick repeat tap, which keeps a double press from
        // opening two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.avatar = null;
        target.headTag = null;
        target.name = null;
        target.sex = null;
        target.blackItem = null;

        // The listener holds a reference to target, so it is removed before the view reference is
        // dropped.
        deleteView.setOnClickListener(null);
        deleteView = null;

        this.target = null;
    }
}
