// Stand-in for the Umeng push SDK's PushAgent. There is no push channel on this machine: the
// push switch, tags and aliases are kept on the device in SharedPreferences, and callbacks report
// the stored result.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.tag.TagManager;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences preferences;
    private final TagManager tagManager;

    private PushAgent(Context context) {
        preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        tagManager = new TagManager(context);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void onAppStart() {
        preferences.edit().putLong("last_start", System.currentTimeMillis()).apply();
    }

    public void enable(IUmengCallback callback) {
        setEnabled(true, callback);
    }

    public void disable(IUmengCallback callback) {
        setEnabled(false, callback);
    }

    /**
     * Callbacks here run on the caller's thread before the call returns, as do the alias callbacks
     * below, unlike the SDK, which calls these callbacks from its own worker thread.
     */
    private void setEnabled(boolean enabled, IUmengCallback callback) {
        boolean ok = preferences.edit().putBoolean("enabled", enabled).commit();
        if (callback == null) {
            return;
        }
        if (ok) {
            callback.onSuccess();
        } else {
            callback.onFailure("-1", "push switch not saved");
        }
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean ok = preferences.edit().putString("alias_" + type, alias).commit();
        if (callBack != null) {
            callBack.onMessage(ok, alias);
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean ok = alias.equals(preferences.getString("alias_" + type, null))
                && preferences.edit().remove("alias_" + type).commit();
        if (callBack != null) {
            callBack.onMessage(ok, alias);
        }
    }
}
