/*
 * Retry button handler for DowntimeActivity: relaunches the main screen from the application
 * context, then finishes the downtime screen.
 */
package app.downtime;

import android.view.View;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.downtime.DowntimeActivity;

import app.ui.ClickListenerBase;

public class DowntimeRetryListener extends ClickListenerBase {
    public final DowntimeActivity activity;

    public DowntimeRetryListener(DowntimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.launch(activity.getApplicationContext());
        activity.finish();
    }
}
