package app.update;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import javax.inject.Provider;

/**
 * The app's local database as BaseApplication reaches it at start: {@link #open()} opens it for
 * writing, which creates or migrates it, so that later readers find it ready.
 */
public class AppUpdateChecker {
    private final Provider<? extends RoomDatabase> database;

    public AppUpdateChecker(Provider<? extends RoomDatabase> database) {
        this.database = database;
    }

    /** The writable database; the caller closes it. */
    public SupportSQLiteDatabase open() {
        return database.get().getOpenHelper().getWritableDatabase();
    }
}
