/*
 * Connects a large single-picture history row to its holder: title, picture, keyValue, chat time
 * and time. The constructor finds each view by id in the row view. unbind clears those five fields
 * and then the target, so it must follow the constructor and run at most once.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CommunityHistoryAdapter$SinglePicBigHolder_ViewBinding<T extends CommunityHistoryAdapter.SinglePicBigHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityHistoryAdapter$SinglePicBigHolder_ViewBinding(T target, View source) {
        this.target = target;

        // With R set to the core class, title and time come from core. pic, keyValue and
        // chat_time_tv are written out against the app resource class.
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic, "field 'picV'", FrescoImageView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.timeV = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleV = null;
        target.picV = null;
        target.keyValueV = null;
        target.chatTimeV = null;
        target.timeV = null;

        this.target = null;
    }
}
