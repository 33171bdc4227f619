/*
 * Binds the flow layout of a HotSearchWordDataView from its layout and clears it again in unbind.
 * No click handlers are attached here, because bindView gives each chip its own. A second unbind
 * throws, since the first one nulls target.
 */
package net.duohuo.magappx.more.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SimpleFlowLayout;

public class HotSearchWordDataView_ViewBinding<T extends HotSearchWordDataView> implements Unbinder {
    protected T target;

    @UiThread
    public HotSearchWordDataView_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if topic_flow_layout is missing or is not a SimpleFlowLayout.
        target.topicFlowLayoutV = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'topicFlowLayoutV'", SimpleFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topicFlowLayoutV = null;

        this.target = null;
    }
}
