/* Stand-in for the chat engine's campaigns lifecycle tracker lifecycle.LifecycleTracker, which is not in the tree. */
package lifecycle;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.foreground.ForegroundListener;
import app.session.SessionContext;
import app.session.SessionSaveTask;
import app.session.SessionUpdateTask;
import app.storage.dao.StorageAdapter;

/**
 * Keeps the app sessions in the sessions table: coming to the foreground starts and saves a
 * session (and deletes the expired campaigns), going to the background ends it; both run one after
 * another on the tracker's thread.
 */
public class LifecycleTracker implements ForegroundListener {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private SessionContext sessionContext;

    /** The session context on the sessions database, made on first use. */
    public synchronized SessionContext sessionContext() {
        if (sessionContext == null) {
            sessionContext = new SessionContext(new StorageAdapter(6, null));
        }
        return sessionContext;
    }

    @Override
    public void onForeground(Context context) {
        SessionContext current = sessionContext();
        executor.execute(new SessionSaveTask(current, current));
        executor.execute(() -> app.session.CampaignsController.Holder.INSTANCE.deleteExpiredCampaigns(context));
    }

    @Override
    public void onBackground(Context context) {
        SessionContext current = sessionContext();
        executor.execute(new SessionUpdateTask(current, current));
    }
}
