/*
 * Connects a HotSearchHistoryDataView to its inflated layout, and undoes both links in unbind. It
 * sets the flow layout field and routes clicks on the close box to cleanClick. The target
 * reference doubles as a state flag, so a second call to unbind throws instead of running twice.
 */
package net.duohuo.magappx.more.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SimpleFlowLayout;

public class HotSearchHistoryDataView_ViewBinding<T extends HotSearchHistoryDataView> implements Unbinder {
    protected T target;
    private View view2131231135;

    @UiThread
    public HotSearchHistoryDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", SimpleFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.close_box, "method 'cleanClick'");
        view2131231135 = view;
        // The debounced listener means a rapid double tap on the close box opens one confirmation
        // dialog rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.cleanClick();
          }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind sets target to null at its end, so this check fails on any call after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topicFlowLayoutV = null;

        view2131231135.setOnClickListener(null);
        view2131231135 = null;

        this.target = null;
    }
}
