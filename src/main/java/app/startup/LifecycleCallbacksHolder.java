/*
 * Holds one shared StartupLifecycleCallbacks instance, created when this class loads.
 */
package app.startup;

import android.app.Application;

public class LifecycleCallbacksHolder {

    public final static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new StartupLifecycleCallbacks();
}
