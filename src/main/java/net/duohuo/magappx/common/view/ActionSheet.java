/*
 * Shows a popup menu anchored to the bottom of the screen. Its tappable rows come from a list of
 * strings or from objects that have a name property, and a cancel button and a top area also close
 * it. The setItems variants inflate rows into the actions container, and each row keeps its source
 * object as its tag. onClick turns that tag into the value handed to the listener and then
 * dismisses. show and dismiss wrap the popup's own show and dismiss in a 200 ms slide-and-fade,
 * and the real dismissal waits until the slide-out ends.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.duohuo.core.R;
import net.duohuo.core.util.BeanUtil;
import net.duohuo.core.util.IUtil;

public class ActionSheet  extends PopupWindow implements View.OnClickListener{

    /**
     * Used to inflate rows in the setItems variants; set in the constructor after binding.
     */
    Context mContext;
    @BindView(R.id.top) View top;
    @BindView(R.id.actions) LinearLayout actionsV;
    @BindView(net.duohuo.magapp.R.id.cancel) TextView cancel;

    public interface  OnActionClickListener<T>{
        public void onAction(T action);
    }

    /**
     * Kept as a raw type because onAction receives either an Integer index or the item object,
     * depending on the row's tag (see onClick).
     */
    OnActionClickListener onActionClickListener;

    /**
     * Binding runs after super(), so getContentView() already returns the inflated layout and the
     * bound fields are ready before any setItems call.
     */
    public ActionSheet(Context context) {
        super(LayoutInflater.from(context).inflate(
                net.duohuo.magapp.R.layout.action_sheet_layout, null),
                IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());
        this.mContext = context;

        setFocusable(true);
        // A background drawable set together with focusable lets the back key and touches outside
        // the popup close it.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Appends rows after any existing ones. Items without a non-empty name are skipped, so row
     * positions can differ from list positions. Example: ["Copy", "", "Delete"] yields two rows,
     * and tapping Delete reports index 1.
     */
    public void setItems(List items){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        Iterator it = items.iterator();
        while (it.hasNext()){
            Object data = it.next();
            ViewGroup  action = (ViewGroup) layoutInflater.inflate(net.duohuo.magapp.R.layout.action_sheet_item,null);
            String name=null;
            if(data instanceof String){
                name = (String)data;
            }else{
                name = (String) BeanUtil.getProperty(data, "name");
            }
            if(TextUtils.isEmpty(name)){
                continue;
            }
            TextView tv = (TextView) action.findViewById(net.duohuo.magapp.R.id.name);
            tv.setText(name);
            // Every row shares this sheet as its click listener; the tag set next is what onClick
            // reads later.
            action.setOnClickListener(this);
            action.setTag(data);
            actionsV.addView(action);
        }
        // Hides the divider of whichever row is now last, so the list does not end in a separator
        // line.
        if(actionsV.getChildCount()>0){
            View lastItem    = actionsV.getChildAt(actionsV.getChildCount()-1);
            lastItem.findViewById(net.duohuo.magapp.R.id.line).setVisibility(View.GONE);
        }
    }

    /**
     * Same as setItems(List) except that empty or null names are not skipped, so every element
     * becomes a row and row indices match list indices.
     */
    public void setListItems(List items){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        Iterator it = items.iterator();
        while (it.hasNext()){
            Object data = it.next();
            ViewGroup  action = (ViewGroup) layoutInflater.inflate(net.duohuo.magapp.R.layout.action_sheet_item,null);
            String name=null;
            if(data instanceof String){
                name = (String)data;
            }else{
                name = (String) BeanUtil.getProperty(data, "name");
            }
            TextView tv = (TextView) action.findViewById(net.duohuo.magapp.R.id.name);
            tv.setText(name);
            action.setOnClickListener(this);
            action.setTag(data);
            actionsV.addView(action);
        }
        if(actionsV.getChildCount()>0){
            View lastItem    = actionsV.getChildAt(actionsV.getChildCount()-1);
            lastItem.findViewById(net.duohuo.magapp.R.id.line).setVisibility(View.GONE);
        }
    }

    /**
     * The view gets no click listener or tag from the sheet, so taps on it do not pass through
     * onClick; it still counts in getItemCount.
     */
    public void addItemView(View view){
        actionsV.addView(view);
    }


    /**
     * Copies the strings into a list and goes through the filtering setItems(List).
     */
    public void setItems(String... items){
        List list = new ArrayList();
        for (String s : items) {
            list.add(s);
        }
        setItems(list);
    }

    public void setItems(String item, boolean b) {
        List list = new ArrayList();
        list.add(item);
        setItems(list,b);
    }

    /**
     * Builds rows like setItems(List) and filters empty names, but leaves every divider visible,
     * including the last one.
     */
    public void setItems(List items, boolean b){
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        Iterator it = items.iterator();
        while (it.hasNext()){
            Object data = it.next();
            ViewGroup  action = (ViewGroup) layoutInflater.inflate(net.duohuo.magapp.R.layout.action_sheet_item,null);
            String name=null;
            if(data instanceof String){
                name = (String)data;
            }else{
                name = (String) BeanUtil.getProperty(data, "name");
            }
            if(TextUtils.isEmpty(name)){
                continue;
            }
            TextView tv = (TextView) action.findViewById(net.duohuo.magapp.R.id.name);
            tv.setText(name);
            action.setOnClickListener(this);
            action.setTag(data);
            actionsV.addView(action);
        }
    }

    /**
     * Slides the inner layout up from 150 dp below its resting place while fading it in; both
     * animators run at the same time for 200 ms.
     */
    public void show(Activity activity){
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View contentView = getContentView().findViewById(net.duohuo.magapp.R.id.layout);
        ObjectAnimator translationStart =ObjectAnimator.ofFloat(contentView,"translationY",IUtil.dip2px(mContext, 150), 0);
        translationStart.setDuration(200).start();
        ObjectAnimator.ofFloat(contentView,"alpha",0,1).setDuration(200).start();

    }

    /**
     * Every close, including the one from onClick, first plays the reverse animation; the popup
     * stays shown until the slide-down ends.
     */
    @Override
    public void dismiss() {
        View contentView = getContentView().findViewById(net.duohuo.magapp.R.id.layout);
        ObjectAnimator translationStart =ObjectAnimator.ofFloat(contentView,"translationY",0, IUtil.dip2px(mContext, 150));
        translationStart.setDuration(200);

        ObjectAnimator translationAlpha = ObjectAnimator.ofFloat(contentView,"alpha",1,0).setDuration(200);
        translationAlpha.start();
        translationStart.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Goes through superDismiss to reach PopupWindow.dismiss directly; calling
                // dismiss() here would run this override and restart the animation.
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationStart.start();
    }

    private void superDismiss() {
        super.dismiss();
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.onActionClickListener = listener;
    }

    /**
     * Counts every child of the actions container, including views added through addItemView.
     */
    public int getItemCount() {
        return actionsV.getChildCount();
    }

    /**
     * Also wired to the top area and the cancel button, which carry no tag and so only close the
     * sheet.
     */
    @OnClick({R.id.top,net.duohuo.magapp.R.id.cancel})
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if(tag!=null){
            // String rows report their position in the container as an Integer instead of their
            // text; rows built from objects report the object itself.
            if(tag instanceof String){
                tag =actionsV.indexOfChild(view);
            }
            onActionClickListener.onAction(tag);
        }
        dismiss();
    }
}
