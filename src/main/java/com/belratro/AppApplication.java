/*
 * Initialises logging, exposes the application as a static Context, and feeds activity lifecycle
 * events into ActivityManager so its activity stack and current activity follow what the system
 * creates, pauses and destroys.
 */
package com.belratro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

/**
 * 主App类
 *
 */
public class AppApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Global logger setup: tag olympic, three method lines per entry offset by two, no thread
        // info, and all levels printed.
        Logger.init("olympic")
                .methodCount(3)
                .hideThreadInfo()
                .logLevel(LogLevel.FULL)
                .methodOffset(2);
        // The callbacks field is initialised when the instance is constructed, before onCreate
        // runs, so it is non-null here. Activities created from this point on are tracked.
        registerActivityLifecycleCallbacks(callbacks);
        mContext = this;

    }

    public static Context getContext() {
        // Null until onCreate has run.
        return mContext;
    }


    /**
     * 注册Activity的生命周期回调，维护Activity栈和当前Activity
     */
    private Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityManager.getInstance().pushActivity(activity);
        }

        // Pushed once on create, and set as current on each start. Cleared again on pause.
        @Override
        public void onActivityStarted(Activity activity) {
            ActivityManager.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ActivityManager.getInstance().setCurrentActivity(null);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Drops the destroyed activity from the stack so currentActivity no longer returns it.
            ActivityManager.getInstance().popActivity(activity);
        }
    };


}
