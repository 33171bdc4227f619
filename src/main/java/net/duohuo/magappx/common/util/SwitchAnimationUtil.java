/*
 * Slides a view in or out along one axis over 300 ms using a nineoldandroids ValueAnimator. The
 * animator produces offsets, and the update listener turns each one into a translation on the
 * view. The lifecycle listener sets visibility at start and end, so the view becomes visible
 * before sliding in and is GONE only after it has slid out.
 */
package net.duohuo.magappx.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.util.IUtil;

public class SwitchAnimationUtil {

    /**
     * 隐藏/显示 toolBar
     *
     * @param context     上下文
     * @param isShow      是否显示
     * @param targetView  目标view
     * @param isHorizontal 是否为水平移动
     */
    public static void switchView(final Context context, final boolean isShow, final View targetView,final boolean isHorizontal) {
        if (targetView == null) {
            return;
        }
        // The base distance is 50dp in pixels; the update listener scales it by three.
        final int distanceToMove = IUtil.dip2px(context, 50.0f);

        ValueAnimator vAnimator;
        //显示
        if (isShow) {
            // Showing runs from -distance to 0, and hiding runs from 0 to -distance.
            vAnimator = ValueAnimator.ofFloat(-distanceToMove, 0f);
        } else {
            //隐藏
            vAnimator = ValueAnimator.ofFloat(0f, -distanceToMove);
        }
        vAnimator.setTarget(targetView);
        // Listeners are added before start so they receive the start event, every frame and
        // the end event.
        vAnimator.setDuration(300);
        vAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @SuppressLint("NewApi")
			@Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is multiplied by 3 and then negated when applied: with 50dp, showing
                // moves from a +150dp offset back to 0, and hiding moves from 0 to +150dp, i.e.
                // right or down.
                float floatVaule = (Float) animation.getAnimatedValue()*3f;

                if(isHorizontal){
                    ViewHelper.setTranslationX(targetView, -floatVaule);
                }else{
                    ViewHelper.setTranslationY(targetView, -floatVaule);
                }
            }
        });
        vAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
                if (isShow)
                    targetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // Visibility is set at the end so a hidden view stops taking layout space once it
                // has slid away.
                targetView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        vAnimator.start();

    }
}
