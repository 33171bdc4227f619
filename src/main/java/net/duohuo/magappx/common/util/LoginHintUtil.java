/*
 * Shows a two-button dialog through the IDialog service asking the user to log in, and opens the
 * login page only when the user confirms.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.DialogInterface;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

/**
 * Tells a guest that the action needs an account and offers the login page.
 */
public class LoginHintUtil {

    public static void showLoginHint(final Activity activity) {
        Ioc.get(IDialog.class).showDialog(activity, "提示", "请先登录", "取消", "去登录", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the positive button leads to the login page; any other choice just closes
                // the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    UrlSchemeProxy.login(activity).go();
                }
            }
        });
    }
}
