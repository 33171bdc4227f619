package net.duohuo.magappx;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;

/**
 * Shows a push message while the home screen is open (registered by IndexTabActivity): a dialog
 * with its title and text, "查看" opens its link. Marks the push as shown so no notification is
 * posted.
 */
public class NotifyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final Activity activity = Ioc.getCurrentActivity();
        // Returning before setting a result leaves it as RESULT_CANCELED, so the push becomes a
        // notification instead.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final String link = intent.getStringExtra("link");
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        // Set before the dialog opens; this is what stops MyPushIntentService from also posting a
        // notification.
        setResultCode(Activity.RESULT_OK);
        Ioc.get(IDialog.class).showDialog(activity, TextUtils.isEmpty(title) ? "通知" : title, text, "忽略", "查看", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only "查看" opens the link, and only when the link is non-empty. "忽略" just closes
                // the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE && !TextUtils.isEmpty(link)) {
                    UrlScheme.toUrl(activity, link);
                }
            }
        });
    }
}
