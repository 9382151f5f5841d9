/*
 * Forwards a successful remote-config task to StartupLifecycleCallbacks.applyRemoteConfig with the
 * activity and FirebaseRemoteConfig captured at construction.
 */
package app.startup;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigSuccessListener implements OnSuccessListener {
    public final StartupLifecycleCallbacks lifecycleCallbacks;
    public final Activity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigSuccessListener(StartupLifecycleCallbacks lifecycleCallbacks, Activity activity, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.lifecycleCallbacks = lifecycleCallbacks;
        this.activity = activity;
        this.remoteConfig = firebaseRemoteConfig;
    }

    @Override
    public final void onSuccess(Object obj) {
        StartupLifecycleCallbacks callbacks = this.lifecycleCallbacks;
        Activity activity = this.activity;
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        // The result is cast to Void but never read. A non-Void result would throw
        // ClassCastException here before the config is applied.
        Void voidR = (Void) obj;
        callbacks.applyRemoteConfig(activity, firebaseRemoteConfig);
    }
}
