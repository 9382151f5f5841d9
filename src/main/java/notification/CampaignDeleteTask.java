/*
 * Runnable that deletes the given campaign ids from the campaigns table, then tells each of the
 * store's listeners about every deleted id, and finally runs per-id cleanup and records an
 * analytics event for each id. The delete and the listener calls run while holding the lock on the
 * store's database helper. A failed delete is logged and ends the run, so no listener or per-id
 * step runs.
 */
package notification;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.helpshift.campaigns.models.AnalyticsEvent;

import storage.AuthClient;

import app.session.AnalyticsEventController;

import app.session.CampaignsController;

import app.time2.CredentialStore;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

import campaigns.CampaignListener;

import db.CampaignDatabaseHelper;

public final class CampaignDeleteTask implements Runnable {
    public final AuthClient store;
    public final List campaignIds;
    public final Context context;
    public CampaignDeleteTask(final AuthClient store, final List campaignIds, final Context context) {
        this.store = store;
        this.campaignIds = campaignIds;
        this.context = context;
    }

    @Override
    public void run() {
        AuthClient store = this.store;
        // The list must hold only Strings; any other element makes this copy throw.
        String[] identifiers = (String[]) this.campaignIds.toArray(new String[0]);
        Objects.requireNonNull(store);
        // An empty list skips the database and the listeners, and the loop below then has nothing
        // to visit.
        if (identifiers != null && identifiers.length != 0) {
            boolean success = false;
            // Code that synchronizes on the same helper object cannot run during this delete or
            // the listener calls.
            synchronized((CampaignDatabaseHelper)store.dbHelper) {
                try {
                    SQLiteDatabase db = ((CampaignDatabaseHelper)store.dbHelper).getWritableDatabase();
                    // The ids are bound as selection arguments, one for each of the
                    // identifiers.length placeholders, so the id strings never become part of the
                    // SQL text.
                    String whereClause = "identifier in (" + CredentialStore.placeholders(identifiers.length) + ")";
                    db.delete("campaigns", whereClause, identifiers);
                    success = true;
                } catch (Exception exception) {
                    CredentialStore.logError("Helpshift_CampDBStore", "Exception in deleting campaigns ", exception);
                    // Returning here also skips the per-id loop below.
                    return;
                }

                if (success) {
                    // Each listener gets every id in order; for example two listeners and ids a, b
                    // give four calls: a then b to the first, a then b to the second.
                    Iterator listenerIterator = store.listeners.iterator();

                    while (listenerIterator.hasNext()) {
                        CampaignListener listener = (CampaignListener)listenerIterator.next();
                        String[] deletedIds = identifiers;
                        int count = identifiers.length;

                        for (int index = 0; index < count; ++index) {
                            String identifier = deletedIds[index];
                            listener.onCampaignDeleted(identifier);
                        }
                    }
                }
            }
        }

        // This loop runs only if the delete did not throw.
        CampaignsController controller = CampaignsController.Holder.INSTANCE;
        AnalyticsEventController metricStorage = controller.analyticsEventController;
        // Walks the original list rather than the array copy.
        Iterator idIterator = this.campaignIds.iterator();

        while (idIterator.hasNext()) {
            String cid = (String) idIterator.next();
            com.helpshift.util.a_2.a(this.context, cid);
            metricStorage.recordEvent(AnalyticsEvent.a_2.f, cid, false);
        }
    }
}
