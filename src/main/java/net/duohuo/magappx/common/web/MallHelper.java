/*
 * Keeps a static record of the activities opened from the first MallWebActivity onward, filled by
 * the lifecycle callbacks handed out by getActivityLifecycleCallbacks; nothing is recorded unless
 * a caller registers them. The close helpers walk that list from the top down, while removal from
 * it always happens in onActivityDestroyed. Two regex checks classify URLs by host.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.util.UrlUtils;

public class MallHelper {

    /**
     * Recording starts with a MallWebActivity, so index 0 is always one. Once the list is
     * non-empty, every newly created activity is appended.
     */
    public  static  List<Activity> list = new ArrayList<>();
    static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if(activity instanceof MallWebActivity|| list.size() > 0 ){
                list.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if(list.size()>0){
                list.remove(activity);
            }
            // An empty list resets isAllClose, so the next mall session starts with the flag
            // cleared.
            if(list.size() ==0){
               isAllClose = false;
            }
        }
    };

    public static boolean isAllClose = false;
    public static boolean isFirstOpen(){
        return list.size()<= 0;
    }

    /**
     * Looks at the global activity stack, not the mall list. For example, [Main, Mall, Mall] gives
     * true, while [Mall, Other] gives false.
     */
    public static boolean isCountOverOne() {
        List<Activity> listActivity = Ioc.get(ActivityManager.class).getActivities();
        int size = listActivity.size();
        if (listActivity.size() >=2
                && listActivity.get(size - 1) instanceof MallWebActivity
                && listActivity.get(size - 2) instanceof MallWebActivity) {
            return true;
        }
        return false;
    }

    public  static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks(){

        return activityLifecycleCallbacks;
    }

    /**
     * Closes from the top down, using closeWin for mall screens and finish for the rest. The list
     * shrinks only later, as each one is destroyed.
     */
    public static void removeAll(){
        if(list.size()>0){
            for (int i = list.size()-1 ; i>=0 ; i--){
                if(list.get(i) instanceof MallWebActivity){
                    ((MallWebActivity) list.get(i)).closeWin();
                }else{
                    list.get(i).finish();
                }
            }
        }
    }

    /**
     * Finishes everything above index 0, then sends the first mall screen back to its index. The
     * cast holds because the list always starts with a MallWebActivity.
     */
    public static void removeToLast(String from){
        if(list.size()>0){
            for (int i = list.size()-1 ; i>0 ; i--){
                list.get(i).finish();
            }
           ((MallWebActivity) list.get(0)).backToIndex(from);
        }
    }

    /**
     * Lowercases first, then requires the whole of what getBaseUrl returns to match: http or
     * https, optional labels made only of letters and digits, then a fixed domain. A label with a
     * hyphen fails.
     */
    public static boolean isMallSafeUrl(String url){
        String regex = "(http|https):{1}//(([a-z0-9]+)\\.)*magcloud\\.net";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(
                UrlUtils.getBaseUrl(url
                        .toLowerCase()))
                .matches();
    }


    /**
     * Requires a narrower host than isMallSafeUrl under the same domain, so any URL that passes
     * here also passes isMallSafeUrl.
     */
    public static boolean isMallStyle(String url){
        String regex = "(http|https):{1}//(([a-z0-9]+)\\.)*sapp\\.magcloud\\.net";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(
                UrlUtils.getBaseUrl(url
                        .toLowerCase()))
                .matches();
    }


    /**
     * Uses the downward animation when a close-all is in progress or when fewer than two
     * activities are tracked.
     */
    public static boolean finishWithDownAnim() {
        return isAllClose || list.size() < 2;
    }
}
