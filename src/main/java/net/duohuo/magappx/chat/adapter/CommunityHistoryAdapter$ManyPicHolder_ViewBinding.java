/*
 * Connects a multi-picture history row to its holder: the title, the first picture, a picture box,
 * a row of small pictures and the chat time text. unbind clears these five fields and then the
 * stored target, so it must follow the constructor.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class CommunityHistoryAdapter$ManyPicHolder_ViewBinding<T extends CommunityHistoryAdapter.ManyPicHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CommunityHistoryAdapter$ManyPicHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Here R is the core resource class, so title comes from core. Every other id is written
        // out against net.duohuo.magapp.R.
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        target.picV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.pic_first, "field 'picV'", FrescoImageView.class);
        // picBoxV uses the untyped lookup, so any View subclass under pic_box is accepted without
        // a cast check.
        target.picBoxV = Utils.findRequiredView(source, net.duohuo.magapp.R.id.pic_box, "field 'picBoxV'");
        target.chatTimeV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.chat_time_tv, "field 'chatTimeV'", TextView.class);
        target.smallPicBoxV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.small_pic_box, "field 'smallPicBoxV'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleV = null;
        target.picV = null;
        target.picBoxV = null;
        target.chatTimeV = null;
        target.smallPicBoxV = null;

        this.target = null;
    }
}
