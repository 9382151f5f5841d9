package app.update;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.inject.Provider;

/**
 * The app's local database as BaseApplication reaches it at start: {@link #open()} opens it for
 * writing, which creates or migrates it, so that later readers find it ready.
 */
public class AppUpdateChecker {
    private final Provider<? extends RoomDatabase> database;
    private SupportSQLiteDatabase writable;

    public AppUpdateChecker(Provider<? extends RoomDatabase> database) {
        this.database = database;
    }

    /** Opens the database for writing; the caller closes it with {@link #close()}. */
    public AppUpdateChecker open() {
        writable = database.get().getOpenHelper().getWritableDatabase();
        return this;
    }

    public void close() {
        try {
            writable.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
