/*
 * Moves a user's legacy profile to the server and records progress in legacy_profile_table.
 * migrate sends one request through a layered processor when the stored state is NOT_STARTED or
 * FAILED, and updateMigrationState writes each transition: IN_PROGRESS before the call, then
 * COMPLETED or FAILED. A COMPLETED transition deletes the row, so later reads find nothing and
 * currentState reports COMPLETED. Every transition is reported to a weakly held listener through
 * the scheduler's dispatcher.
 */
package migration;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import account.AnalyticsSendRequest;

import auth.AuthClient;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;
import com.helpshift.migration.MigrationState;

import db.DatabaseHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.migration2.MigrationInfo;

import app.network3.EventsApiTarget;
import app.network3.RequestDecorator;
import app.network3.RequestProcessor;
import network.RetryClient;

import session.ConversationSession;

import x7.ChecksumProvider;
import x7.DownloaderProvider;

import requests.AnalyticsRequest;

import app.storage.TaggedWrapper;

import presenter.BasePresenter;

import app.time2.CredentialStore;

public class ProfileMigrator {

    public ChecksumProvider profileStore;
    public ConversationSession scheduler;
    public AnalyticsSendRequest profile;
    /**
     * Weak so the migrator does not keep the listener alive; notifications are skipped once it is
     * collected.
     */
    public WeakReference<MigrationListener> listener;

    public TaggedWrapper database;

    public ProfileMigrator(ChecksumProvider profileStore, ConversationSession scheduler, AnalyticsSendRequest profile, MigrationListener listener) {
        this.profileStore = profileStore;
        this.scheduler = scheduler;
        this.profile = profile;
        this.listener = new WeakReference<>(listener);
        database = ((DownloaderProvider) profileStore).getDatabaseWrapper();
    }

    /**
     * Reports COMPLETED when a_2.k holds for the user id or no legacy row exists, otherwise the
     * stored state.
     */
    public MigrationState currentState() {
        if(com.helpshift.util.a_2.k(profile.userId)) return MigrationState.COMPLETED;
        MigrationInfo info = database.readLegacyProfile(profile.userId);
        if(info == null) return MigrationState.COMPLETED;
        return info.state;
    }

    // Migrates the legacy profile of the current user if it still needs to be migrated.
    public final void migrate() {
        // Nothing to do if already done, anonymous user, or in progress
        MigrationState state = currentState();
        // Returning on IN_PROGRESS stops a second call from sending a duplicate request while one
        // is running.
        if (state == MigrationState.COMPLETED || state == MigrationState.IN_PROGRESS) return;

        // Start migration
        MigrationInfo legacyProfile = database.readLegacyProfile(profile.userId);
        // Read again for its appId; the row may also have been deleted since the state check.
        if(legacyProfile == null) return;

        MigrationState oldState = legacyProfile.state;
        if(oldState == MigrationState.NOT_STARTED || oldState == MigrationState.FAILED) {
            // Wrap request
            EventsApiTarget apiTarget = new EventsApiTarget("/migrate-profile/", scheduler, profileStore);
            // Each layer wraps the one built before it, and process is called on the last one
            // built.
            RequestProcessor processor = new AuthClient(apiTarget, profileStore, 12);
            processor = new RetryClient(processor, 2);
            processor = new RequestDecorator(processor, 1);
            processor = new RequestDecorator(processor, 0);

            Map<String, String> hashMap = new HashMap<>();

            hashMap.put("profile-id", legacyProfile.appId);
            hashMap.put("did", profile.deviceId);

            // uid and email are sent only when a_2.k does not hold for them, while did and
            // profile-id are always sent.
            if (!com.helpshift.util.a_2.k(profile.userId)) {
                hashMap.put("uid", profile.userId);
            }
            if (!com.helpshift.util.a_2.k(profile.email)) {
                hashMap.put("email", profile.email);
            }

            // Update state
            updateMigrationState(oldState, MigrationState.IN_PROGRESS);

            try {
                int statusCode = processor.process(new AnalyticsRequest(hashMap)).statusCode;

                // Throw retriable error
                if(statusCode  < 200 || statusCode >= 300) {
                    NetworkException ex = NetworkException.UNHANDLED_STATUS_CODE;
                    ex.serverStatusCode = statusCode;
                    throw RootAPIException.e(null, ex);
                }

                // Success
                updateMigrationState(oldState, MigrationState.COMPLETED);

            } catch (RootAPIException e) {
                // Precondition, not-found and non-retriable errors end the migration as COMPLETED;
                // any other error marks it FAILED and is rethrown, and since migrate accepts
                // FAILED a later call tries again.
                if(e.exceptionType == NetworkException.USER_PRE_CONDITION_FAILED || e.exceptionType == NetworkException.USER_NOT_FOUND) {
                    updateMigrationState(oldState, MigrationState.COMPLETED);

                } else if(e.exceptionType == NetworkException.NON_RETRIABLE) {
                    updateMigrationState(oldState, MigrationState.COMPLETED);

                } else {
                    updateMigrationState(oldState, MigrationState.FAILED);
                    throw e;
                }
            }
        }
    }

    // Stores the new migration state of the legacy profile and notifies the listener.
    public final void updateMigrationState(MigrationState oldState, MigrationState newState) {
        // COMPLETED removes the row instead of storing a state; a null user id skips the database
        // step, but the listener is still notified.
        if (newState == MigrationState.COMPLETED) {
            String userId = profile.userId;
            if (userId != null) {
                DatabaseHelper helper = (DatabaseHelper) database.userDb;
                // Locking on the helper serialises this write with other code that locks the same
                // helper; database errors are logged and swallowed.
                synchronized (helper) {
                    try {
                        helper.openHelper.getWritableDatabase().delete("legacy_profile_table", "identifier = ?", new String[]{userId});
                    } catch (Exception e) {
                        CredentialStore.logError("Helpshift_UserDB", "Error in deleting legacy profile", e);
                    }
                }
            }
        } else {
            String userId = profile.userId;
            if (userId != null && newState != null) {
                DatabaseHelper helper = (DatabaseHelper) database.userDb;
                synchronized (helper) {
                    try {
                        SQLiteDatabase writableDatabase = helper.openHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        // Stored as the enum ordinal, so reordering the MigrationState constants
                        // would change the stored numbers.
                        values.put("migration_state", Integer.valueOf(newState.ordinal()));
                        writableDatabase.update("legacy_profile_table", values, "identifier = ?", new String[]{userId});
                    } catch (Exception e) {
                        CredentialStore.logError("Helpshift_UserDB", "Error in updating user migration sync status", e);
                    }
                }
            }
        }
        BasePresenter task = new BasePresenter(3) {
            @Override
            public void run() {
                MigrationListener current = ProfileMigrator.this.listener.get();
                if(current != null) {
                    current.onStateChanged(profile, oldState, newState);
                }
            }
        };
        // The listener call is wrapped in a task and handed to the dispatcher rather than invoked
        // directly.
        scheduler.dispatcher.prepare(task)
                .run();
    }

    public interface MigrationListener {
        void onStateChanged(AnalyticsSendRequest profile, MigrationState oldState, MigrationState newState);
    }
}
