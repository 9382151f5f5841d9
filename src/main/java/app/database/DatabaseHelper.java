/*
 * Provides a SQLite helper built on the library base class, with one shared instance created from
 * the global application context.
 */
package app.database;

import android.content.Context;

import core.AppContextHolder;

import com.helpshift.db.base.BaseSqliteHelper;

import errors.ActivationBuilder;

public class DatabaseHelper extends BaseSqliteHelper {

    public DatabaseHelper(Context applicationContext, ActivationBuilder databaseProvider) {
        super(applicationContext, databaseProvider);
    }

    public static final int VERSION = 0;

    // Lazily created shared instance.
    public static class Holder {
        /**
         * The JVM builds this once, on first access to Holder, so AppContextHolder.context must
         * already be set by then.
         */
        public static final DatabaseHelper INSTANCE =
                new DatabaseHelper(AppContextHolder.context, new ActivationBuilder(3));
    }
}
