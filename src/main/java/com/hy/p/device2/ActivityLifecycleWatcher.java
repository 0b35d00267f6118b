package com.hy.p.device2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities of the app and tells the helper's listener when the first one
 * starts (the app comes to the foreground) and when the last one stops (it goes to the background).
 */
class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {

    private final ActivityLifecycleHelper helper;
    private int started;

    ActivityLifecycleWatcher(ActivityLifecycleHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && helper.listener != null) {
            helper.listener.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0 && helper.listener != null) {
            helper.listener.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
