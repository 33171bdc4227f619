/*
 * Connects a coupon history row's seven views to its holder: six text views and one
 * FrescoImageView picture. The constructor fills each field by looking up its id in the row view.
 * unbind sets every one of those fields back to null and then forgets the holder.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class CommunityHistoryAdapter$CouponHolder_ViewBinding<T extends CommunityHistoryAdapter.CouponHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityHistoryAdapter$CouponHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tagV = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagV'", TextView.class);
        // If pic is missing or is not a FrescoImageView, findRequiredViewAsType fails and names
        // field 'picV'. The holder then never receives a partly bound picture.
        target.picV = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picV'", FrescoImageView.class);
        target.timeV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.time, "field 'timeV'", TextView.class);
        target.titleV = Utils.findRequiredViewAsType(source, net.duohuo.core.R.id.title, "field 'titleV'", TextView.class);
        target.keyValueV = Utils.findRequiredViewAsType(source, R.id.keyValue, "field 'keyValueV'", TextView.class);
        target.chatTimeV = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.desV = Utils.findRequiredViewAsType(source, R.id.des, "field 'desV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tagV = null;
        target.picV = null;
        target.timeV = null;
        target.titleV = null;
        target.keyValueV = null;
        target.chatTimeV = null;
        target.desV = null;

        // Once the target is cleared, any later unbind fails at the null check above.
        this.target = null;
    }
}
