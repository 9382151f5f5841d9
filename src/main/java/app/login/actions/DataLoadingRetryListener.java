/*
 * Restarts data loading after a sync: it shows the content again, resets the progress bar to 0
 * without animation and asks the activity's receiver to run a forced sync.
 */
package app.login.actions;

import android.view.View;

import app.ui.ClickListenerBase;

import de.zalnolor.incontrol.application.login.DataLoadingActivity;

public class DataLoadingRetryListener extends ClickListenerBase {

    public final DataLoadingActivity activity;

    public DataLoadingRetryListener(DataLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleClick(View view) {
        // Reverses the layout switch that DataLoadingSyncReceiver makes when a migration sync ends
        // with an event.
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
        activity.progressBar.setProgressAnimated(0, false);
        ((DataLoadingSyncReceiver) activity.receiver).startSync(true);
    }
}
