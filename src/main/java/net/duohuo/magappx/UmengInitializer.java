package net.duohuo.magappx;

import android.app.Application;
import android.content.Context;

import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

/**
 * Starts the push service; it may only run after the user has accepted the privacy policy
 * (from the splash's dialog, or at start when it was accepted before). Pushes stay off when the
 * user turned them off in the settings.
 */
public class UmengInitializer {

    public static void init(Application application) {
        PushAgent pushAgent = PushAgent.getInstance(application);
        // "notify" defaults to true, so pushes stay enabled until the user turns them off in the
        // settings.
        boolean notify = application.getSharedPreferences("push", Context.MODE_PRIVATE).getBoolean("notify", true);
        IUmengCallback callback = new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        };
        if (notify) {
            pushAgent.enable(callback);
        } else {
            pushAgent.disable(callback);
        }
        // Runs in both cases, after the enable or disable call.
        pushAgent.onAppStart();
    }
}
