/*
 * Connects a pay history row's six text views to its holder: tag, time, title, subtitle, keyValue
 * and chat time. The constructor finds each view by id in the row view. unbind clears the same six
 * fields and then the target, so a second call throws instead of doing nothing.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$PayHolder_ViewBinding<T extends CommunityHistoryAdapter.PayHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityHistoryAdapter$PayHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        // Apart from the holder type, this is the only lookup that differs from the activity row
        // binding. It uses subtitle where that binding uses des.
        target.subtitleV = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleV'", TextView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The null check is what keeps unbind from running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tagV = null;
        target.timeV = null;
        target.titleV = null;
        target.subtitleV = null;
        target.keyValueV = null;
        target.chatTimeV = null;

        this.target = null;
    }
}
