/*
 * Extends the database access so all tables can be emptied as one deferred Completable.
 */
package app.storage;

import de.zalnolor.repository.persistence.KwhappDatabaseImpl;

import io.reactivex.Completable;

import javax.inject.Provider;

/**
 * Database access for the full data load: clear() empties every table.
 */
public class AppUpdateChecker extends app.database.AppUpdateChecker {
    private final Provider<? extends KwhappDatabaseImpl> database;

    public AppUpdateChecker(Provider<? extends KwhappDatabaseImpl> database) {
        super(database);
        this.database = database;
    }

    public Completable clear() {
        // The provider is asked for the database only when the Completable is subscribed.
        return Completable.fromAction(() -> database.get().clearAllTables());
    }
}
