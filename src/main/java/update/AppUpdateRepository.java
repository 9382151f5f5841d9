package update;

import android.content.Context;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

/**
 * The app update repository that the old preference factory (factories.PreferenceProvider, kind 1) builds on the
 * application context and the schedulers; nothing in the app asks it for more.
 */
public class AppUpdateRepository {
    public final Context context;
    public final SchedulerProvider schedulerProvider;

    public AppUpdateRepository(Context context, SchedulerProvider schedulerProvider) {
        this.context = context;
        this.schedulerProvider = schedulerProvider;
    }
}
