/*
 * Connects the six text views of an activity history row to the holder's fields, and later
 * releases them. The constructor finds each view by id in the row view. unbind then clears the
 * same fields and its own target, so it must follow the constructor and run at most once.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$ActivityHolder_ViewBinding<T extends CommunityHistoryAdapter.ActivityHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityHistoryAdapter$ActivityHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The tag, des, keyValue and chat_time_tv ids come from the app resource class. The time
        // and title ids come from net.duohuo.core.R.
        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call ends here with an IllegalStateException and changes nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tagV = null;
        target.timeV = null;
        target.titleV = null;
        target.desV = null;
        target.keyValueV = null;
        target.chatTimeV = null;

        this.target = null;
    }
}
