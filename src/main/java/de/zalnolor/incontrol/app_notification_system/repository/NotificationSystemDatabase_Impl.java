/*
 * Sets up the Room database that keeps scheduled notifications in a single table,
 * scheduled_notifications, keyed by an integer id with three required text columns.
 * createOpenHelper wires a RoomOpenHelper delegate at schema version 5 that creates, drops and
 * validates that table, then hands the callback to the configured SQLite open helper factory. The
 * invalidation tracker watches the same table, and clearAllTables empties it. notificationDao
 * lazily creates one shared DAO bound to this database.
 */
package de.zalnolor.incontrol.app_notification_system.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notification.schedule.NotificationDaoProvider;
import app.notification.schedule.ScheduledNotificationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class NotificationSystemDatabase_Impl extends NotificationSystemDatabase {
  /**
   * Volatile so that the unlocked read in notificationDao sees a fully assigned reference once
   * another thread has set it.
   */
  public volatile NotificationDaoProvider _notificationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 is compared by Room with the version stored in the database file to decide whether
    // migrations must run. The two strings after the delegate are the identity hash and the legacy
    // hash that Room checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL, so an insert with any null field fails at the SQLite level.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scheduled_notifications` (`id` INTEGER NOT NULL, `scheduleTime` TEXT NOT NULL, `notification` TEXT NOT NULL, `notificationDataProviderName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in room_master_table; on later opens RoomOpenHelper compares it
        // with the hash passed below and refuses to open if they differ.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbbd5c0be33b81a565c923d2107bf097')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs during destructive migration; registered callbacks are told afterwards so they can
        // react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `scheduled_notifications`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker is initialised on this connection
        // and before user callbacks run, so both can use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Describes the expected table: id is primary key position 1, the other columns have
        // position 0, and all are non-null with no defaults.
        final HashMap<String, TableInfo.Column> _columnsScheduledNotifications = new HashMap<String, TableInfo.Column>(4);
        _columnsScheduledNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("scheduleTime", new TableInfo.Column("scheduleTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("notification", new TableInfo.Column("notification", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScheduledNotifications.put("notificationDataProviderName", new TableInfo.Column("notificationDataProviderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduledNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduledNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScheduledNotifications = new TableInfo("scheduled_notifications", _columnsScheduledNotifications, _foreignKeysScheduledNotifications, _indicesScheduledNotifications);
        final TableInfo _existingScheduledNotifications = TableInfo.read(db, "scheduled_notifications");
        // On a mismatch, Room refuses to open the database and reports both the expected and the
        // found table layout.
        if (! _infoScheduledNotifications.equals(_existingScheduledNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "scheduled_notifications(de.zalnolor.incontrol.app_notification_system.repository.ScheduledNotificationEntity).\n"
                  + " Expected:\n" + _infoScheduledNotifications + "\n"
                  + " Found:\n" + _existingScheduledNotifications);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fbbd5c0be33b81a565c923d2107bf097", "4474abb0a1b2e8ca84ddb7811bc2ee4e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the underlying SQLite implementation is chosen
    // by whoever builds the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Declares no shadow tables and no views; only scheduled_notifications is tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scheduled_notifications");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the delete and vacuum below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `scheduled_notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletions are written from the WAL
      // into the main file. VACUUM runs only outside a transaction, which SQLite requires.
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDaoProvider notificationDao() {
    // Fast path without locking once the DAO exists.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing past the first check still create
        // only one DAO.
        if(_notificationDao == null) {
          _notificationDao = new ScheduledNotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }
}
