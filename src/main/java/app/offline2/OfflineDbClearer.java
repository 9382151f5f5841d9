/*
 * Runnable task that deletes every row of the offline_requests table through the holder's
 * database, logging start and outcome; on any exception it logs the error and resets the holder.
 */
package app.offline2;

import com.quatato.utils.QuatatoLogger;

public class OfflineDbClearer implements Runnable {

    public final OfflineDbHolder holder;

    public OfflineDbClearer(OfflineDbHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            QuatatoLogger.f(QuatatoLogger.g, "Clearing offline DB - Start");
            // Null where-clause and arguments delete all rows, and a database not yet opened
            // throws here and falls into the catch.
            holder.database.delete("offline_requests", null, null);
            QuatatoLogger.f(QuatatoLogger.g, "Clearing offline DB - Success");
        } catch (Exception e) {
            QuatatoLogger.f(QuatatoLogger.g, "Clearing offline DB - Fail");
            QuatatoLogger.a(e);
            holder.reset();
        }
    }
}
