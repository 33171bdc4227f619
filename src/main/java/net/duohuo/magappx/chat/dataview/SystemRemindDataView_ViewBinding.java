/*
 * Binds and unbinds the three views of a system reminder row to a SystemRemindDataView with Butter
 * Knife. The constructor looks up each id in the inflated source and stores it on the target.
 * unbind nulls the same fields and may be called only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class SystemRemindDataView_ViewBinding<T extends SystemRemindDataView> implements Unbinder {
    protected T target;

    @UiThread
    public SystemRemindDataView_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class makes Butter Knife throw
        // IllegalStateException, so the systemremind_item layout must keep these ids and widget
        // types.
        target.systemInformContent = Utils.findRequiredViewAsType(source, R.id.system_inform_content, "field 'systemInformContent'", TextView.class);
        target.systemInformTime = Utils.findRequiredViewAsType(source, R.id.system_inform_time, "field 'systemInformTime'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Repeat calls are rejected because the target reference is cleared at the end of the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.systemInformContent = null;
        target.systemInformTime = null;
        target.layout = null;

        this.target = null;
    }
}
