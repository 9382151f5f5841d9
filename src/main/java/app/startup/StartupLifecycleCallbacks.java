package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Registered by BaseApplication: when an activity is created, fetches the remote config and, once
 * the fetch succeeded (RemoteConfigSuccessListener), activates the fetched values, as
 * RemoteConfigActivationWorker does on its daily schedule.
 */
public final class StartupLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetch().addOnSuccessListener(new RemoteConfigSuccessListener(this, activity, remoteConfig));
    }

    public void applyRemoteConfig(Activity activity, FirebaseRemoteConfig remoteConfig) {
        remoteConfig.activate();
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
    }
}
