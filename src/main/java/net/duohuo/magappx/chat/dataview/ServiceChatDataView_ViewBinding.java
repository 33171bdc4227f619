/*
 * Finds the ten views of a service chat row in a root view, stores them in the target, and routes
 * clicks on both image views to the target's picClick. The two image views are also kept in this
 * binding so unbind can detach their listeners before dropping the references.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ServiceChatDataView_ViewBinding<T extends ServiceChatDataView> implements Unbinder {

    protected T target;
    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View view2131231042;
    private View view2131231040;

    @UiThread
    public ServiceChatDataView_ViewBinding(final T target, View source) {
        this.target = target;
        target.chatAvatarOther = Utils.findRequiredViewAsType(source, R.id.chat_avatar_other, "field 'chatAvatarOther'", SimpleDraweeView.class);
        target.chatTvOther = Utils.findRequiredViewAsType(source, R.id.chat_tv_other, "field 'chatTvOther'", TextView.class);
        target.chatLlOther = Utils.findRequiredViewAsType(source, R.id.chat_ll_other, "field 'chatLlOther'", LinearLayout.class);
        target.mailOtherLl = Utils.findRequiredViewAsType(source, R.id.mail_other_ll, "field 'mailOtherLl'", LinearLayout.class);
        target.chatTvMe = Utils.findRequiredViewAsType(source, R.id.chat_tv_me, "field 'chatTvMe'", TextView.class);
        target.chatLlMe = Utils.findRequiredViewAsType(source, R.id.chat_ll_me, "field 'chatLlMe'", LinearLayout.class);
        target.chatAvatarMe = Utils.findRequiredViewAsType(source, R.id.chat_avatar_me, "field 'chatAvatarMe'", SimpleDraweeView.class);
        target.mailMeLl = Utils.findRequiredViewAsType(source, R.id.mail_me_ll, "field 'mailMeLl'", LinearLayout.class);
        View view;
        // Looked up first as a plain View so the same reference can fill the typed field and
        // receive the click listener. castView throws if the view is not a FrescoImageView.
        view = Utils.findRequiredView(source, R.id.chat_pic_other, "field 'chatPicOtherV' and method 'picClick'");
        target.chatPicOtherV = Utils.castView(view, R.id.chat_pic_other, "field 'chatPicOtherV'", FrescoImageView.class);
        view2131231042 = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap opens the viewer once. target is final so the anonymous class can call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.picClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_pic_me, "field 'chatPicMeV' and method 'picClick'");
        target.chatPicMeV = Utils.castView(view, R.id.chat_pic_me, "field 'chatPicMeV'", FrescoImageView.class);
        view2131231040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.picClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.chatAvatarOther = null;
        target.chatTvOther = null;
        target.chatLlOther = null;
        target.mailOtherLl = null;
        target.chatTvMe = null;
        target.chatLlMe = null;
        target.chatAvatarMe = null;
        target.mailMeLl = null;
        target.chatPicOtherV = null;
        target.chatPicMeV = null;

        // The listeners are removed so these views no longer reach the target through the
        // anonymous listeners after unbind.
        view2131231042.setOnClickListener(null);
        view2131231042 = null;
        view2131231040.setOnClickListener(null);
        view2131231040 = null;
        // Cleared last so a repeated unbind fails the check above.
        this.target = null;
    }
}
