/*
 * Decides whether the app is in the foreground by counting activity starts and stops from
 * Application lifecycle callbacks. It tells the owner, cast to ForegroundListener, when the app
 * enters or leaves the foreground. A stop caused by a configuration change sets configChanging,
 * which suppresses both the background call on that stop and the foreground call on the next
 * start. foregroundNotified keeps a run of starts from repeating onForeground until a background
 * event clears it.
 */
package app.foreground;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class ActivityForegroundTracker extends ForegroundProbe implements Application.ActivityLifecycleCallbacks {
    public boolean configChanging = false;
    public boolean foregroundNotified;
    public int startCount;
    public int stopCount;

    public ActivityForegroundTracker( final Application app ) {
        super( app );
        // Removing this instance before adding it keeps it from being registered twice.
        app.unregisterActivityLifecycleCallbacks( this );
        app.registerActivityLifecycleCallbacks( this );
    }

    @Override // app.foreground.ForegroundProbe
    public boolean isInForeground() {
        // Example: one activity started and none stopped gives 1 > 0, so true; equal counts give
        // false.
        return this.startCount > this.stopCount;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated( final Activity activity, final Bundle bundle ) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed( final Activity activity ) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused( final Activity activity ) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed( final Activity activity ) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState( final Activity activity, final Bundle bundle ) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted( final Activity activity ) {
        ++this.startCount;
        if( !this.configChanging ) {
            // The flag is set even when owner is still null, so a start before the owner is
            // assigned suppresses onForeground until the next background transition.
            if( !this.foregroundNotified ) {
                final ForegroundListener listener = (ForegroundListener)this.owner;
                if( listener != null ) {
                    listener.onForeground( (Context)this.context );
                }
            }
            this.foregroundNotified = true;
        }
        this.configChanging = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped( final Activity activity ) {
        ++this.stopCount;
        final boolean configChanging = ( activity != null ) && activity.isChangingConfigurations();
        this.configChanging = configChanging;
        // Trace: A starts (1,0) and notifies; A opens B (2,0) with no call; A stops (2,1) with no
        // call; B stops (2,2) and onBackground fires.
        if( !configChanging && ( this.startCount == this.stopCount ) ) {
            this.foregroundNotified = false;
            final ForegroundListener listener = (ForegroundListener)this.owner;
            if( listener != null ) {
                listener.onBackground( (Context)this.context );
            }
        }
    }
}
