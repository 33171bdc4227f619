/*
 * Turns an incoming push into an in-app dialog or a system notification. onHandleIntent parses the
 * "body" extra and drops a push whose extra.supportversion is newer than the app's build_version,
 * comparing both through getBuildVersion. It then sends an ordered broadcast that starts at
 * RESULT_CANCELED, and its final receiver posts a notification only if no receiver set RESULT_OK.
 * A null version gives 0.
 */
package net.duohuo.magappx;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.AppUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.WelcomeActivity;

/**
 * Handles a push message (the "body" extra, the push's JSON): it is offered first to the open
 * home screen (ordered broadcast "package + push", answered by NotifyReceiver); when nothing
 * showed it, it becomes a notification that opens the app on the message's link.
 */
public class MyPushIntentService extends IntentService {

    public MyPushIntentService() {
        super("MyPushIntentService");
    }

    /**
     * "4.2.7" gives 40207: each part of a version as two digits.
     */
    public static int getBuildVersion(String version) {
        // A part that is not a number counts as 0, so "4.x.7" gives 40007; a part of 100 or more
        // carries into the next pair, so "1.100" gives 200.
        int value = 0;
        if (version == null) {
            return value;
        }
        for (String part : version.trim().split("\\.")) {
            int n = 0;
            try {
                n = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
            }
            value = value * 100 + n;
        }
        return value;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getStringExtra("body") == null) {
            return;
        }
        JSONObject message = JSON.parseObject(intent.getStringExtra("body"));
        JSONObject body = message.getJSONObject("body");
        JSONObject extra = message.getJSONObject("extra");
        if (body == null) {
            return;
        }
        if (extra != null) {
            String supportVersion = extra.getString("supportversion");
            // A push meant for a newer build is dropped: supportversion "4.3.0" (40300) against an
            // app at "4.2.7" (40207) returns here.
            if (supportVersion != null && getBuildVersion(supportVersion) > getBuildVersion(getString(R.string.build_version))) {
                return;
            }
        }
        final String title = SafeJsonUtil.getString(body, "title");
        final String text = SafeJsonUtil.getString(body, "text");
        final String link = extra == null ? null : extra.getString("link");
        // The action is the package name plus "push", and setPackage limits delivery to this app's
        // receivers.
        Intent push = new Intent(getPackageName() + "push");
        push.setPackage(getPackageName());
        push.putExtra("title", title);
        push.putExtra("text", text);
        push.putExtra("link", link);
        // Ordered, so a receiver such as NotifyReceiver can set the result code; this final
        // receiver runs last and reads it.
        sendOrderedBroadcast(push, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The initial code passed below is RESULT_CANCELED, so the code is OK only when a
                // receiver already showed the message.
                if (getResultCode() == Activity.RESULT_OK) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("link", link);
                Notification notification = AppUtil.notify(context, R.drawable.icon_256x256, title, text, WelcomeActivity.class, bundle);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The id is the current time in ms modulo Integer.MAX_VALUE, so notifications
                // posted at different moments get different ids and do not replace each other.
                manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), notification);
            }
        }, null, Activity.RESULT_CANCELED, null, null);
    }
}
