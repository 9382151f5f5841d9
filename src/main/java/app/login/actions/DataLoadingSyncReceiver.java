/*
 * Handles the sync-finished broadcast for DataLoadingActivity and decides how the screen ends. The
 * constructor sets up the screen for the launch action ("action_migration", "action_reload" or
 * none). startSync reopens the startup flow, and onReceive reads the ApiEvent extra. Every path
 * except a migration with an event finishes the activity 500 ms later through DataLoadingRunnable.
 * host must be a DataLoadingActivity, because every method casts it to one.
 */
package app.login.actions;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.merge.UiRunnable;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.DataLoadingActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.local.SharedPreference;

public class DataLoadingSyncReceiver extends BroadcastReceiver implements SyncListener {

    public final LoadingHost host;

    public final String action;

    public SharedPreference preferences;

    public DataLoadingSyncReceiver(LoadingHost host, String action, SharedPreference preferences) {
        this.host = host;
        this.action = action;
        this.preferences = preferences;
        // With no action, the screen starts in the same reload state as a migration.
        if (action == null) {
            ((DataLoadingActivity) host).showReloadState();
            return;
        }
        if (action.equals("action_migration")) {
            ((DataLoadingActivity) host).showReloadState();
        } else if (action.equals("action_reload")) {
            ((DataLoadingActivity) host).toolbarHelper.setTitleText(((DataLoadingActivity) host).getString(R.string.settings_reload_data));
            ((DataLoadingActivity) host).titleText.setText(R.string.data_loading_screen_title);
            ((DataLoadingActivity) host).descriptionText.setText(R.string.data_loading_screen_description);
        }
    }

    /**
     * Passes the force flag, plus true, to appActions.openStartup with the application context.
     * DataLoadingRetryListener calls this with true.
     */
    public final void startSync(boolean loginForceSyncOn) {
        DataLoadingActivity activity = (DataLoadingActivity) host;
        activity.appActions.openStartup(activity.getApplicationContext(), loginForceSyncOn, true);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only intents whose action matches event_sync_finished are handled. Any other broadcast
        // does nothing.
        if (intent != null && intent.getAction().equals(context.getString(R.string.event_sync_finished))) {
            ApiEvent event = (ApiEvent) intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data));
            ((DataLoadingActivity) host).progressBar.post(new UiRunnable((DataLoadingActivity) host, 100));
            if (event != null) {

                Intent failureIntent = new Intent();
                // Returns the event to the caller under "activity_result" with result code 0,
                // which is Activity.RESULT_CANCELED.
                failureIntent.putExtra("activity_result", event);
                ((DataLoadingActivity) host).setResult(0, failureIntent);
                // With no action, the activity closes after 500 ms and keeps the result just set.
                if (action == null) {
                    DataLoadingActivity activity = (DataLoadingActivity) host;
                    new Handler(Looper.getMainLooper()).postDelayed(new DataLoadingRunnable(activity, 1), (long) 500);
                    return;
                }
                if (action.equals("action_migration")) {
                    // Error codes 400 and 1105 reload the account, any other error shows the retry screen
                    if (event.getApiError() == null || !event.getApiError().getApiCode().equals("400")) {
                        if (event.getApiError() == null || !event.getApiError().getApiCode().equals("1105")) {
                            // Reached for a migration event whose API code is neither "400" nor
                            // "1105", or which has no API error. It shows progressLayout, hides
                            // the logo and keeps the activity open so DataLoadingRetryListener can
                            // retry.
                            DataLoadingActivity activity = (DataLoadingActivity) host;
                            activity.contentLayout.setVisibility(View.GONE);
                            activity.progressLayout.setVisibility(View.VISIBLE);
                            activity.logoImage.setVisibility(View.GONE);
                            return;
                        }
                        DataLoadingActivity activity = (DataLoadingActivity) host;
                        // Example: an API code of "1105" passes the first check because it is not
                        // "400", fails this one, and ends in a logout 500 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new DataLoadingRunnable(activity, 0), (long) 500);
                        return;
                    }
                    DataLoadingActivity activity = (DataLoadingActivity) host;

                    // An API code of "400" also leads to a logout after 500 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(new DataLoadingRunnable(activity, 0), (long) 500);
                    return;
                }
            } else {
                if (action != null) {
                    if (action.equals("action_migration")) {
                        // Stored sales data is cleared only after a migration sync with no event,
                        // just before RESULT_OK is set.
                        preferences.clearAllSalesData();
                    }
                }
                ((DataLoadingActivity) host).setResult(Activity.RESULT_OK, null);
            }
            // Reached when there is no event, and also when there is an event under any action
            // other than migration, such as action_reload.
            DataLoadingActivity activity = (DataLoadingActivity) host;
            new Handler(Looper.getMainLooper()).postDelayed(new DataLoadingRunnable(activity, 1), (long) 500);
        }
    }
}
