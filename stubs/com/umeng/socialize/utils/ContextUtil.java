// Stand-in for the Umeng share SDK's ContextUtil: the application context it was given, and its
// package name (until one is given, the running application's).
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context value) {
        if (value != null) {
            context = value.getApplicationContext();
        }
    }

    public static String getPackageName() {
        if (context == null) {
            try {
                setContext((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (Exception e) {
                return null;
            }
        }
        return context == null ? null : context.getPackageName();
    }
}
