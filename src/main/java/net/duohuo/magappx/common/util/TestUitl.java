/*
 * Debug helpers that write to the "tester" log tag, prefixing each message with the given
 * controller name and " : " when the name is non-empty. One logs the current thread's group and
 * name. The other finds this process among the running app processes by its pid and logs the
 * process name.
 */
package net.duohuo.magappx.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import net.duohuo.core.util.LogUtil;

public class TestUitl {
    public static void isMainThread(String controllerName){
        LogUtil.i("tester",(TextUtils.isEmpty(controllerName)?"":controllerName+" : ")+Thread.currentThread().getThreadGroup().getName()+" "+Thread.currentThread().getName());
    }
    public static void getProcessName(Context context,String controllerName){
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    LogUtil.i("tester",(TextUtils.isEmpty(controllerName)?"":controllerName+" : ")+ appProcess.processName);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Written after the loop in every case, whether or not a matching process was logged.
        LogUtil.i("tester",(TextUtils.isEmpty(controllerName)?"":controllerName+" : ")+ "end  unknown");
    }
}
