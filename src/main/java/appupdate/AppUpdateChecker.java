package appupdate;

import de.zalnolor.repository.persistence.KwhappDatabaseImpl;

import io.reactivex.Completable;

import javax.inject.Provider;

/**
 * The database check run when the app starts with data from an older version.
 */
public class AppUpdateChecker extends app.database.AppUpdateChecker {

    public AppUpdateChecker(Provider<? extends KwhappDatabaseImpl> database) {
        super(database);
    }

    /**
     * Opens the writable database, which runs any pending schema migration. It stays open: Room
     * keeps using it, and closing it under Room ends the queries that run next (the reload after a
     * merge or a data reload).
     */
    public Completable check() {
        return Completable.fromAction(this::open);
    }
}
