package app.database;

import database.KwhappDatabase;

import de.zalnolor.repository.persistence.KwhappDatabaseImpl;

import javax.inject.Provider;

/**
 * The app's local database as the repositories reach it: the start's database opener, with the
 * Room database and its DAOs at hand.
 */
public class AppUpdateChecker extends app.update.AppUpdateChecker {
    private final Provider<? extends KwhappDatabaseImpl> database;

    public AppUpdateChecker(Provider<? extends KwhappDatabaseImpl> database) {
        super(database);
        this.database = database;
    }

    public KwhappDatabase getDatabase() {
        return database.get();
    }
}
