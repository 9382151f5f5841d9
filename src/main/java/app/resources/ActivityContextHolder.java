/*
 * Keeps a weak reference to whichever activity last reported being created, started or resumed,
 * and serves it as the context.
 */
package app.resources;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityContextHolder implements ContextProvider {

    public WeakReference<Activity> activityRef;

    @Override
    public Context getContext() {
        // Reading the field once lets the null check and the get act on the same reference.
        WeakReference<Activity> activityRef = this.activityRef;
        if (activityRef == null) {
            throw new RuntimeException("Context WeakReference was null.");
        }
        // After the activity is collected the reference yields null, and callers get an exception
        // instead of a stale context.
        Context context = activityRef.get();
        if (context == null) {
            throw new RuntimeException("Context WeakReference was null.");
        }
        return context;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference<>(activity);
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
    }
}
