/*
 * Looks up the nine views of an on-site letter row in a given root view and stores them in the
 * target's fields, then clears those fields again on unbind. The constructor must run on the UI
 * thread before the target reads any of these fields, and unbind may be called only once.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class OnSiteLetterDataView_ViewBinding<T extends OnSiteLetterDataView> implements Unbinder {

    /**
     * Held so unbind can reach the fields. It is null after unbind, which is how a second unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public OnSiteLetterDataView_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws with a message naming the field if the id is missing from source or
        // the view has another type, so a layout change shows up here rather than as a later null.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
        target.reAvatar = Utils.findRequiredViewAsType(source, R.id.re_avatar, "field 'reAvatar'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.msgState = Utils.findRequiredViewAsType(source, R.id.msg_state, "field 'msgState'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
        target.picUnread = Utils.findRequiredViewAsType(source, R.id.pic_unread, "field 'picUnread'", LinearLayout.class);
        target.reParent = Utils.findRequiredViewAsType(source, R.id.re_parent, "field 'reParent'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivAvatar = null;
        target.reAvatar = null;
        target.tvName = null;
        target.tvTime = null;
        target.msgState = null;
        target.tvContent = null;
        target.tvUnread = null;
        target.picUnread = null;
        target.reParent = null;
        this.target = null;
    }
}
