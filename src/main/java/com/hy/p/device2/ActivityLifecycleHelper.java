/*
 * Stores a foreground/background listener and registers a lifecycle callback object, built around
 * this helper, with the application passed in.
 */
package com.hy.p.device2;

import android.app.Application;

public class ActivityLifecycleHelper {

    /**
     * Package-visible and null until register runs.
     */
    LifecycleListener listener;
//   监听生命周期

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleWatcher(this);

    public interface LifecycleListener {
        void onForeground();
        void onBackground();
    }

    /**
     * The listener is assigned before registration, so it is already in place when the first
     * callback arrives.
     */
    public void register(Application application, LifecycleListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

}
