/*
 * Reacts to connectivity broadcasts. When a network is connected or connecting and
 * InteractionManager has been initialized, it resumes pending work for the runtime session in this
 * order: flush the connection pools, refresh the session, send a stored push token, handle file
 * properties and send pending offline sync items. When there is no connection, it only logs, and
 * only if the broadcast reports no connectivity.
 */
package app.dorbelia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quatato.OneModes;
import com.quatato.utils.QuatatoLogger;

import app.logging.LogMessages;
import app.offline2.OfflineSyncManager;

public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        QuatatoLogger.f(QuatatoLogger.d, "NetworkStateReceiver:onReceive()");
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean connected = networkInfo != null && networkInfo.isConnectedOrConnecting();

        if (connected) {
            QuatatoLogger.f(QuatatoLogger.d, "NetworkStateReceiver:Network connected");

            InteractionManager m = InteractionManager.getInstance();

            // Checked first because getSession builds a missing session from the configuration
            // that initialize stores.
            if (m.initialized) {
                RuntimeSession userSession = m.getSession();

                // Only a USER_MODE session, or one whose overlay settings have state 2, resends
                // anything.
                if ((userSession.mode == OneModes.USER_MODE) || (userSession.overlaySettings != null && userSession.overlaySettings.state == 2)) {

                    // When runtimeApi is null only the pool flush is skipped; the rest still runs.
                    if (userSession.runtimeApi != null) {
                        userSession.runtimeApi.flushNetworkConnectionPools();
                    }
                    userSession.refresh();

                    // The push token and its resend flag live in private shared preferences. The
                    // flag is cleared only after the token has gone to sendPushToken, and commit
                    // writes it synchronously.
                    SharedPreferences r = ((LocalFileStorage) userSession.fileStorage).context.getSharedPreferences("TH_PUSH_TOKEN", Context.MODE_PRIVATE);
                    String pushToken = r.getString("th_pushToken", null);
                    Boolean needToSend = r.getBoolean("th_needToSend", false);

                    if (pushToken != null && needToSend) {
                        InteractionManager.getInstance().getSession().sendPushToken(pushToken);

                        r.edit().putBoolean("th_needToSend", false).commit();
                    }

                    /*
                    * Properties storage
                     */
                    LocalFileStorage ps = (LocalFileStorage) userSession.fileStorage;
                    if (ps.needToSend) {
                        QuatatoLogger.f(QuatatoLogger.g, LogMessages.format("AndroidLocalStorage", "sendPropertiesFromFiles"));
                    } else {
                        ps.executor.submit(new PropertiesLoadTask(ps));
                    }

                    /*
                    * Offline Sync
                     */

                    OfflineSyncManager os = userSession.offlineSync;
                    // Used without a null check, so this relies on createSession having run to its
                    // end.
                    os.sendPending();
                }
            }
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
            QuatatoLogger.f(QuatatoLogger.d, "NetworkStateReceiver:No network connectivity");
        }
    }
}
