/*
 * Tracks whether the app is in the foreground by counting started activities through lifecycle
 * callbacks registered on the application. Each start raises the static count and each stop lowers
 * it. When the count falls to zero, a sticky RegisterEvent(2) is posted, and creating a
 * LauncherActivity posts a sticky RegisterEvent(1). Each call to getRegisterActivity adds another
 * callback, so a second call would count every start and stop twice.
 */
package com.sellalix.zhaobiao.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.sellalix.zhaobiao.base.BaseApplication;
import com.sellalix.zhaobiao.bean.RegisterEvent;
import com.sellalix.zhaobiao.launch.LauncherActivity;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivityUtils {
    /**
     * Number of activities started and not yet stopped, changed through the increment and
     * decrement methods that the callbacks call.
     */
    private static int activityAount;

    public static int getActivityAount() {
        return activityAount;
    }

    /**
     * Post-increment makes this return the count from before the change; the callbacks ignore that
     * value and read getActivityAount instead.
     */
    public static int incrementActivityAount() {
        return activityAount++;
    }

    public static int decrementActivityAount() {
        return activityAount--;
    }


    public static void getRegisterActivity(BaseApplication baseApplication){
        /**在Application类中注册后，当应用程序中的任何一个Activity的生命周期发生变化时，
         * 会回调Application类中注册的ActivityLifecycleCallbacks接口中的方法。*/
        baseApplication.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (activity instanceof LauncherActivity) {
                    // Because the event is posted sticky, a subscriber that registers later still
                    // receives the latest one.
                    EventBus.getDefault().postSticky(new RegisterEvent(1));
                }
                Log.v("LifecycleCallbacks", activity + "onActivityCreated");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.v("LifecycleCallbacks", activity + "onActivityDestroyed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.v("LifecycleCallbacks", activity + "onActivityPaused");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.v("LifecycleCallbacks", activity + "onActivityResumed");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                Log.v("LifecycleCallbacks", activity + "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                incrementActivityAount();
                Log.v("LifecycleCallbacks", activity + ">>>>>>>>>>>>>>>>>>>切到前台"+"  lifecycle");
                Log.v("LifecycleCallbacks", getActivityAount() + "++++++++++onActivityStarted");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The decrement comes before the zero check, so stopping the last started activity
                // (count 1 to 0) posts the background event. When the app moves between its own
                // activities, Android starts the new one before stopping the old one, so the count
                // stays above zero.
                decrementActivityAount();
                if (getActivityAount() == 0) {
                    EventBus.getDefault().postSticky(new RegisterEvent(2));
                }
                Log.v("LifecycleCallbacks", activity + ">>>>>>>>>>>>>>>>>>>切到后台"+"  lifecycle");
                Log.v("LifecycleCallbacks", getActivityAount() + "++++++++++onActivityStopped");
            }

        });

    }


}
