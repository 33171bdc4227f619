/*
 * Detects when the app as a whole moves between foreground and background and reports it to one
 * static listener. init registers activity lifecycle callbacks only when running in the process
 * whose name equals the package name. A shared counter of started-but-not-stopped activities
 * drives the reports. The listener may be set before or after init and replaced at any time.
 */
package net.duohuo.magapp.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

import net.duohuo.core.ioc.Ioc;

public class MagappChatApi {

    /**
     * Number of activities started and not yet stopped. Example: A starts (0 to 1, foreground), B
     * starts (2), A stops (1), B stops (0, background).
     */
    static int count = 0;
    static   ForegroundAndBackgroundChangeListener mChangeListener;
    public static void init(Application application) {
        String packageName=Ioc.getApplicationContext().getPackageName();
        String processName=getCurrentProcessName();
        if (packageName.equals(processName)) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityStopped(Activity activity) {
                   // Decremented first so the check sees the count after this activity left;
                   // reaching 0 reports background.
                   count--;
                   if(count==0){
                       if(mChangeListener!=null){
                           mChangeListener.changeToBackground();
                       }
                   }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Checked before the increment so only the 0 to 1 step reports foreground.
                    if(count==0){
                        if(mChangeListener!=null){
                            mChangeListener.changeToForground();
                        }
                    }
                    count++;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityResumed(Activity activity) {

                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                }
            });
        }

    }

    public static void setForegroundAndBackgroundChangeListener(ForegroundAndBackgroundChangeListener foregroundAndBackgroundChangeListener){
        mChangeListener=foregroundAndBackgroundChangeListener;
    }

    /**
     * Matches this process's pid among running processes; if none matches, the empty result does
     * not equal the package name and init registers nothing.
     */
    private static String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) Ioc.getApplicationContext()
                .getSystemService(Ioc
                .getApplicationContext().ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager
                .getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    public interface ForegroundAndBackgroundChangeListener{
        void changeToForground();
        void changeToBackground();
    }

}
