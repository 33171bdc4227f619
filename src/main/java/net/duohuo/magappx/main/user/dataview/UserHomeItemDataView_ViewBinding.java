/*
 * Links each annotated field of UserHomeItemDataView to its view inside a source view tree and
 * connects the row layout's click to userHomeItemClick. The constructor does every lookup at once
 * and throws if a required id is missing, naming the field in the message. unbind nulls those same
 * fields, detaches the click listener and drops the target, so it can run only once per binding.
 */
package net.duohuo.magappx.main.user.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserHomeItemDataView_ViewBinding<T extends UserHomeItemDataView> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View userHomeItemClickView;

    @UiThread
    public UserHomeItemDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
        target.themeV = Utils.findRequiredViewAsType(source, R.id.theme, "field 'themeV'", TextView.class);
        target.theme2V = Utils.findRequiredViewAsType(source, R.id.theme2, "field 'theme2V'", TextView.class);
        target.postDesV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'postDesV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.numBoxV = Utils.findRequiredView(source, R.id.numbox, "field 'numBoxV'");
        target.numV = Utils.findRequiredViewAsType(source, R.id.num, "field 'numV'", TextView.class);
        target.commentCountV = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCountV'", TextView.class);
        target.commentCount2V = Utils.findRequiredViewAsType(source, R.id.comment_count2, "field 'commentCount2V'", TextView.class);
        target.applaudsCountV = Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountV'", TextView.class);
        target.applaudsCount2V = Utils.findRequiredViewAsType(source, R.id.applauds_count2, "field 'applaudsCount2V'", TextView.class);
        target.picBoxV = Utils.findRequiredView(source, R.id.pic_box, "field 'picBoxV'");
        target.box2V = Utils.findRequiredView(source, R.id.box2, "field 'box2V'");
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.title2V = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2V'", TextView.class);
        // One lookup serves both the field and the click method, so the description names both.
        view = Utils.findRequiredView(source, R.id.user_home_layout, "field 'userHomeItemV' and method 'userHomeItemClick'");
        target.userHomeItemV = view;
        userHomeItemClickView = view;
        // The debouncing listener ignores further clicks that come in quick succession, so a
        // double tap opens the link once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userHomeItemClick();
            }
        });
        target.playV = Utils.findRequiredView(source, R.id.pic_layout_single_play, "field 'playV'");
        // Array order fixes picVs[0..2] to pic1..pic3, which bindView relies on when matching
        // picture indices to slots.
        target.picVs = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.pic1, "field 'picVs'", FrescoImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.pic2, "field 'picVs'", FrescoImageView.class), 
                Utils.findRequiredViewAsType(source, R.id.pic3, "field 'picVs'", FrescoImageView.class));

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target is cleared, throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.picV = null;
        target.box1V = null;
        target.themeV = null;
        target.theme2V = null;
        target.postDesV = null;
        target.timeV = null;
        target.numBoxV = null;
        target.numV = null;
        target.commentCountV = null;
        target.commentCount2V = null;
        target.applaudsCountV = null;
        target.applaudsCount2V = null;
        target.picBoxV = null;
        target.box2V = null;
        target.titleV = null;
        target.title2V = null;
        target.userHomeItemV = null;
        target.playV = null;
        target.picVs = null;

        // Removing the listener releases the anonymous class that captures the target, so the view
        // no longer holds on to the data view.
        userHomeItemClickView.setOnClickListener(null);
        userHomeItemClickView = null;

        this.target = null;
    }
}
