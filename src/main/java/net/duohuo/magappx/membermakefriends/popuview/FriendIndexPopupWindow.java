/*
 * Bottom-sheet popup that slides its R.id.layout panel up when shown and back down when dismissed.
 * Each of the four option taps is forwarded to an optional FriendIndexActionCallback, and then the
 * popup closes. Taps on the cancel button or the top view close it without calling back.
 * ButterKnife.bind in the constructor wires the @OnClick methods, so the inflated layout must
 * contain every bound id. dismiss is overridden to animate first, and the real PopupWindow
 * dismissal happens only when the slide ends, through superDismiss.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;

public class FriendIndexPopupWindow extends PopupWindow {
    Activity mContext;

    FriendIndexActionCallback mCallback ;

    public FriendIndexPopupWindow(Activity context, FriendIndexActionCallback mCallback2) {
        super(LayoutInflater.from(context).inflate(R.layout.friend_index_popupwindow_view, null),
                IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        this.mCallback  = mCallback2;

        ButterKnife.bind(this, getContentView());
        this.mContext = context;
        setFocusable(true);
        // The command entry is shown only when SiteConfig's ksw_app_key equals the string "1". A
        // null key also hides it, because "1".equals(null) is false.
        getContentView().findViewById(R.id.word_of_command).setVisibility("1".equals(Ioc.get(SiteConfig.class).ksw_app_key)?View.VISIBLE:View.GONE);
    }

    @OnClick(R.id.share_card)
    public void onCard() {
        // A null callback is allowed. The tap then just closes the popup.
        if (mCallback!=null) {
            mCallback.cardAction();
        }
        dismiss();
    }

    @OnClick(R.id.share_chat)
    public void onChat() {
        if (mCallback!=null) {
            mCallback.chatAction();
        }
        dismiss();
    }

    @OnClick(R.id.word_of_command)
    public void onCommand() {
        if (mCallback!=null) {
            mCallback.commandAction();
        }
        dismiss();
    }


    @OnClick(R.id.report)
    public void onReport() {
        if (mCallback!=null) {
            mCallback.reportAction();
        }
        dismiss();
    }
    @OnClick({R.id.cancel,R.id.top})
    public void onCancel() {
        dismiss();
    }

    /**
     * Any exception from showing or animating is caught and dropped, so a failed show raises no
     * error to the caller.
     */
    public void show(Activity activity) {
        try{
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            View layout =  this.getContentView().findViewById(R.id.layout);
            // The panel starts 250dp below its resting place and rises to 0 over 200 ms while it
            // fades in. Both animators start together.
            ObjectAnimator.ofFloat(layout, "translationY", IUtil.dip2px(mContext, 250), 0).setDuration(200).start();
            ObjectAnimator.ofFloat(layout, "alpha", 0f, 1f).setDuration(200).start();
        }catch (Exception e){

        }
    }
    @Override
    public void dismiss() {
        View layout =  this.getContentView().findViewById(R.id.layout);
        // Only this slide animator gets the end listener. The fade runs alongside it with the same
        // 200 ms duration.
        ObjectAnimator d =    ObjectAnimator.ofFloat(layout, "translationY", 0, IUtil.dip2px(mContext, 250)).setDuration(200);
        ObjectAnimator.ofFloat(layout, "alpha", 1f, 0f).setDuration(200).start();
        d.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        d.start();

    }
    /**
     * Lets the anonymous listener reach PopupWindow.dismiss. Calling dismiss() there would run the
     * overridden version and start the slide-out again.
     */
    private void superDismiss() {
        super.dismiss();
    }

    public interface FriendIndexActionCallback{
        void cardAction();
        void chatAction();
        void commandAction();
        void reportAction();
    }
}
