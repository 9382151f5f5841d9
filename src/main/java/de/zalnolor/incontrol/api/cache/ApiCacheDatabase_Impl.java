/*
 * Sets up the Room-backed SQLite store for cached HTTP responses, which holds a single
 * CachedResponse table. createOpenHelper builds a RoomOpenHelper delegate that creates, drops,
 * validates and opens that table, and passes it as the callback to the configuration's open-helper
 * factory. When the database opens, the delegate stores it and starts the invalidation tracker
 * from createInvalidationTracker, which watches only CachedResponse. clearAllTables empties the
 * table in a transaction and then compacts the file. getApiCacheDao builds one DAO per database
 * instance on first use and shares it between threads.
 */
package de.zalnolor.incontrol.api.cache;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.http.cache.CachedResponseDao;
import app.http.cache.CachedResponseDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class ApiCacheDatabase_Impl extends ApiCacheDatabase {
    /**
     * Volatile, so the unlocked read in getApiCacheDao sees a fully constructed DAO that another
     * thread assigned inside the synchronized block.
     */
    public volatile CachedResponseDao _cachedResponseDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate gets schema version 1. The two strings after it are the identity hash and
        // legacy hash that RoomOpenHelper compares with the value stored in room_master_table when
        // the database opens.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The composite primary key (requestUrl, requestMethod) allows one row per URL and
                // method pair, so a new GET response for the same URL must replace the old row
                // rather than add one. Only requestBodyJson may be NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedResponse` (`requestUrl` TEXT NOT NULL, `requestMethod` TEXT NOT NULL, `requestHeaders` TEXT NOT NULL, `requestBodyJson` TEXT, `responseBodyJson` TEXT NOT NULL, `receivedAt` INTEGER NOT NULL, PRIMARY KEY(`requestUrl`, `requestMethod`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here must equal the identity hash passed to RoomOpenHelper, or
                // the library treats the file as a different schema on the next open.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '008ad33367ae5242c4f39aa9613ccf06')");
            }

            // Drops the cache table and tells each registered callback of the destructive migration.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `CachedResponse`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before the tracker is initialised and before the callbacks
                // run, so both can already use the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step. It removes FTS content-sync triggers, and this
                // schema defines none.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Describes the expected table exactly as createAllTables builds it. requestUrl
                // and requestMethod are primary-key positions 1 and 2, every other column has
                // position 0, and only requestBodyJson has notNull set to false.
                final HashMap<String, TableInfo.Column> _columnsCachedResponse = new HashMap<String, TableInfo.Column>(6);
                _columnsCachedResponse.put("requestUrl", new TableInfo.Column("requestUrl", "TEXT", true, 1, null, 1));
                _columnsCachedResponse.put("requestMethod", new TableInfo.Column("requestMethod", "TEXT", true, 2, null, 1));
                _columnsCachedResponse.put("requestHeaders", new TableInfo.Column("requestHeaders", "TEXT", true, 0, null, 1));
                _columnsCachedResponse.put("requestBodyJson", new TableInfo.Column("requestBodyJson", "TEXT", false, 0, null, 1));
                _columnsCachedResponse.put("responseBodyJson", new TableInfo.Column("responseBodyJson", "TEXT", true, 0, null, 1));
                _columnsCachedResponse.put("receivedAt", new TableInfo.Column("receivedAt", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCachedResponse = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCachedResponse = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCachedResponse = new TableInfo("CachedResponse", _columnsCachedResponse, _foreignKeysCachedResponse, _indicesCachedResponse);
                final TableInfo _existingCachedResponse = TableInfo.read(_db, "CachedResponse");
                // TableInfo equality compares columns, foreign keys and indices. Any difference,
                // such as a column that became nullable, returns an invalid result whose message
                // prints the expected and the found layout.
                if (!_infoCachedResponse.equals(_existingCachedResponse)) {
                    return new RoomOpenHelper.ValidationResult(false, "CachedResponse(de.zalnolor.incontrol.api.cache.CachedResponse).\n"
                            + " Expected:\n" + _infoCachedResponse + "\n"
                            + " Found:\n" + _existingCachedResponse);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "008ad33367ae5242c4f39aa9613ccf06", "4c005b061b12472e381a51104b4bfebc");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // The SupportSQLite configuration cannot be built without a context. The name, by
        // contrast, is passed through even if null, which the library treats as an in-memory
        // database.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Rejects calls on the main thread, because the delete, checkpoint and VACUUM below all
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CachedResponse`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even if the DELETE
            // throws. The full WAL checkpoint then writes logged pages into the main file. VACUUM
            // runs only when no outer transaction is still open, because SQLite refuses VACUUM
            // inside a transaction.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // CachedResponse is the only observed table, so the shadow-table and view maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CachedResponse");
    }

    @Override
    public CachedResponseDao getApiCacheDao() {
        // Double-checked locking: the fast path returns without locking once the DAO exists. The
        // second null check inside the lock stops two racing threads from each building a
        // CachedResponseDao_Impl.
        if (_cachedResponseDao != null) {
            return _cachedResponseDao;
        } else {
            synchronized (this) {
                if (_cachedResponseDao == null) {
                    _cachedResponseDao = new CachedResponseDao_Impl(this);
                }
                return _cachedResponseDao;
            }
        }
    }
}
