/*
 * Finds the content, time and layout views of a push record row in a root view and stores them in
 * the target, clearing them again on unbind.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;

public class PushRecordDataView_ViewBinding<T extends PushRecordDataView> implements Unbinder {

    protected T target;

    @UiThread
    public PushRecordDataView_ViewBinding(T target, View source) {
        this.target = target;
        // The content and time ids come from the core module's R, while the layout id comes from
        // the app's R, matching the annotations on the target's fields.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
        target.layout = Utils.findRequiredView(source, net.duohuo.magapp.R.id.layout, "field 'layout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.content = null;
        target.timeV = null;
        target.layout = null;
        this.target = null;
    }
}
