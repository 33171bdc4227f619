/*
 * Shows custom toasts centered on screen: showToast displays a given view briefly, and show builds
 * a gift notice from a JSON object. show inflates give_gift_toast, loads the current user's avatar
 * from UserPreference along with the gift icon and a label, then animates the toast view.
 */
package net.duohuo.magappx.common.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.model.UserPreference;

public class GlobalToastUtil {


    public static void showToast(Context context, View view) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static void show(final Context context, JSONObject object){
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.give_gift_toast, null);
        FrescoImageView drawerImageView = (FrescoImageView) view.findViewById(R.id.head);
        drawerImageView.loadView(Ioc.get(UserPreference.class).getHead(), R.drawable.default_avatar, true);
        ((TextView)view.findViewById(net.duohuo.core.R.id.text)).setText( object.getString("gift_renqi") + "("+object.getString("gift_jifen")+")");
        ((FrescoImageView)view.findViewById(R.id.gift_icon)).loadView(object.getString("gift_pic"),R.color.image_def);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
        // After the toast is shown, its view slides down by half the display height and back up
        // over 2000 ms.
        float displayHeight = IUtil.getDisplayHeight()/2;
        ObjectAnimator noMenu = ObjectAnimator.ofFloat(toast.getView(), "translationY",0,displayHeight,0);
        noMenu.setDuration(2000);
        noMenu.start();
    }


}
