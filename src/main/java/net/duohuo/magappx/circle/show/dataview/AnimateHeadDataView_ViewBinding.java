/*
 * Binds AnimateHeadDataView's fields and click handlers to its inflated layout with ButterKnife.
 * The constructor fetches each required view by id, failing with the named field if it is missing,
 * and attaches debounced listeners that call attentionClick and headClick. unbind clears the five
 * fields and both listeners, and throws if called twice.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class AnimateHeadDataView_ViewBinding<T extends AnimateHeadDataView> implements Unbinder {

    protected T target;

    /**
     * Views that carry listeners are kept so that unbind can detach them.
     */
    private View attentionClickView;

    private View headClickView;

    @UiThread
    public AnimateHeadDataView_ViewBinding(final T target, View source) {
        this.target = target;

        target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
        View attentionV = Utils.findRequiredView(source, R.id.attention, "field 'attentionV' and method 'attentionClick'");
        target.attentionV = Utils.castView(attentionV, R.id.attention, "field 'attentionV'", Button.class);
        attentionClickView = attentionV;
        attentionV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.attentionClick(view);
            }
        });

        // item_view serves both as the itemV field, whose visibility bindView toggles, and as the
        // target for headClick.
        View itemV = Utils.findRequiredView(source, R.id.item_view, "field 'itemV' and method 'headClick'");
        target.itemV = itemV;
        headClickView = itemV;
        itemV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.headClick();
            }
        });
        // label and line are plain View fields, so no cast is needed.
        target.labelV = Utils.findRequiredView(source, R.id.label, "field 'labelV'");
        target.lineV = Utils.findRequiredView(source, R.id.line, "field 'lineV'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.headV = null;
        target.attentionV = null;
        target.itemV = null;
        target.labelV = null;
        target.lineV = null;

        // Removing the listeners drops their reference to target.
        attentionClickView.setOnClickListener(null);
        attentionClickView = null;
        headClickView.setOnClickListener(null);
        headClickView = null;

        this.target = null;
    }

}
