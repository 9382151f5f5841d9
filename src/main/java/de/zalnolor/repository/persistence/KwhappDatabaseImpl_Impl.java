/*
 * Backs the app's Room database of four tables: DalmeZoStatusEntity,
 * DalmeZoStatusPendingProcessingEntity, OfflineMeterReadingEntity and TelviVikDataEntity.
 * createOpenHelper wraps a delegate in a RoomOpenHelper, which calls back to create, drop and
 * validate those tables when the file is opened, created or migrated. The invalidation tracker
 * watches the same four names and clearAllTables empties them. Each DAO accessor builds its DAO on
 * first use and returns that instance afterwards. Every place that lists the tables must change
 * together when a table is added or altered.
 */
package de.zalnolor.repository.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import telvivik.TelviVikDao;
import telvivik.TelviVikDaoImpl;

import persistence.OfflineMeterReadingDao;
import persistence.OfflineMeterReadingDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.dalmezo.DalmeZoStatusDao;
import dalmezo.DalmeZoStatusDataSource;

public final class KwhappDatabaseImpl_Impl extends KwhappDatabaseImpl {
  /**
   * Null until the matching accessor first runs; volatile so a thread reading the field outside
   * the lock sees the fully built DAO. The same holds for the two fields below.
   */
  public volatile DalmeZoStatusDataSource dalmeZoStatusDao;

  public volatile OfflineMeterReadingDao offlineMeterReadingDao;

  public volatile TelviVikDao telviVikDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The number given to the delegate is the schema version handed to the SQLite open helper
    // callback. Of the two strings passed after the delegate, the first must equal the value
    // inserted into room_master_table, because RoomOpenHelper checks it against the stored one
    // when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Runs when the database file is first created; IF NOT EXISTS keeps a repeat call from
        // failing on tables already there. Column names, types and NOT NULL flags here must match
        // onValidateSchema below, or every later open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusEntity` (`createdAt` INTEGER, `json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `contractAccountNumber` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusPendingProcessingEntity` (`createdAt` INTEGER, `startDate` INTEGER, `processState` TEXT, `contractNumber` TEXT, `contractType` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, `statusText` TEXT, `statusDescription` TEXT, `notificationTitle` TEXT, `notificationBody` TEXT, `installmentValue` REAL, `buttonUrl` TEXT, `buttonText` TEXT, `plusProductTitle` TEXT, `plusProductDescription` TEXT, `orderId` TEXT NOT NULL, `missingMeterNumber` INTEGER NOT NULL, `missingPreviousProvider` INTEGER NOT NULL, `missingCostumerId` INTEGER NOT NULL, `missingMaloId` INTEGER NOT NULL, `productName` TEXT, `dayUntilDelivery` INTEGER NOT NULL, `screenTitle` TEXT, `meterNumber` TEXT, `providerName` TEXT, `providerId` TEXT, `customerId` TEXT, `gasContract` INTEGER NOT NULL, `powerContract` INTEGER NOT NULL, `maloId` TEXT, PRIMARY KEY(`orderId`))");
        // One row per meterReadingId, with the reading itself held as text in json.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMeterReadingEntity` (`createdAt` INTEGER, `json` TEXT, `meterReadingId` TEXT NOT NULL, PRIMARY KEY(`meterReadingId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TelviVikDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `suggestedInstallmentCheck` INTEGER, `currentConsumptionDataJson` TEXT, `telviVikForecastDataJson` TEXT, `calculatedCostDataJson` TEXT, `installmentCheckDataJson` TEXT, `readingDate` TEXT, `contractNumber` TEXT, `readingAmount` TEXT)");
        // room_master_table keeps one row, fixed at id 42, holding the identity hash; INSERT OR
        // REPLACE rewrites that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e56452fb40d138e46c5221f1191823bb')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `DalmeZoStatusEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `DalmeZoStatusPendingProcessingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineMeterReadingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `TelviVikDataEntity`");
        // mCallbacks is null when no callbacks were registered, so it is checked before each loop
        // over it.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, and both happen before
        // the callbacks. A callback that queries or observes tables during onOpen therefore finds
        // them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run; onPostMigrate below does nothing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, five here, just as 31, 3 and 9 do below.
        final HashMap<String, TableInfo.Column> _columnsDalmeZoStatusEntity = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type, NOT NULL flag, position in the primary key (0 for none)
        // and default value; createdAt is a nullable INTEGER outside the key.
        _columnsDalmeZoStatusEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
        // id is NOT NULL and the sole key column at position 1, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL in createAllTables.
        _columnsDalmeZoStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDalmeZoStatusEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusEntity.put("contractAccountNumber", new TableInfo.Column("contractAccountNumber", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDalmeZoStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDalmeZoStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDalmeZoStatusEntity = new TableInfo("DalmeZoStatusEntity", _columnsDalmeZoStatusEntity, _foreignKeysDalmeZoStatusEntity, _indicesDalmeZoStatusEntity);
        final TableInfo _existingDalmeZoStatusEntity = TableInfo.read(_db, "DalmeZoStatusEntity");
        if (! _infoDalmeZoStatusEntity.equals(_existingDalmeZoStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DalmeZoStatusEntity(de.zalnolor.repository.persistence.contract.welcome_monitor_status.DalmeZoStatusEntity).\n"
                  + " Expected:\n" + _infoDalmeZoStatusEntity + "\n"
                  + " Found:\n" + _existingDalmeZoStatusEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsDalmeZoStatusPendingProcessingEntity = new HashMap<String, TableInfo.Column>(31);
        _columnsDalmeZoStatusPendingProcessingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("processState", new TableInfo.Column("processState", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("contractNumber", new TableInfo.Column("contractNumber", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("contractType", new TableInfo.Column("contractType", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusCode", new TableInfo.Column("statusCode", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusTitle", new TableInfo.Column("statusTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusText", new TableInfo.Column("statusText", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusDescription", new TableInfo.Column("statusDescription", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("notificationTitle", new TableInfo.Column("notificationTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("notificationBody", new TableInfo.Column("notificationBody", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("installmentValue", new TableInfo.Column("installmentValue", "REAL", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("buttonUrl", new TableInfo.Column("buttonUrl", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("plusProductTitle", new TableInfo.Column("plusProductTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("plusProductDescription", new TableInfo.Column("plusProductDescription", "TEXT", false, 0, null, 1));
        // orderId is the only primary key column here, so it is NOT NULL with key position 1,
        // matching PRIMARY KEY(`orderId`).
        _columnsDalmeZoStatusPendingProcessingEntity.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1, null, 1));
        // These INTEGER columns are NOT NULL, matching createAllTables; a difference in
        // nullability alone makes the table comparison fail.
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingMeterNumber", new TableInfo.Column("missingMeterNumber", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingPreviousProvider", new TableInfo.Column("missingPreviousProvider", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingCostumerId", new TableInfo.Column("missingCostumerId", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingMaloId", new TableInfo.Column("missingMaloId", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("dayUntilDelivery", new TableInfo.Column("dayUntilDelivery", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("screenTitle", new TableInfo.Column("screenTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("meterNumber", new TableInfo.Column("meterNumber", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("providerName", new TableInfo.Column("providerName", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("providerId", new TableInfo.Column("providerId", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("customerId", new TableInfo.Column("customerId", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("gasContract", new TableInfo.Column("gasContract", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("powerContract", new TableInfo.Column("powerContract", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("maloId", new TableInfo.Column("maloId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDalmeZoStatusPendingProcessingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDalmeZoStatusPendingProcessingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDalmeZoStatusPendingProcessingEntity = new TableInfo("DalmeZoStatusPendingProcessingEntity", _columnsDalmeZoStatusPendingProcessingEntity, _foreignKeysDalmeZoStatusPendingProcessingEntity, _indicesDalmeZoStatusPendingProcessingEntity);
        final TableInfo _existingDalmeZoStatusPendingProcessingEntity = TableInfo.read(_db, "DalmeZoStatusPendingProcessingEntity");
        if (! _infoDalmeZoStatusPendingProcessingEntity.equals(_existingDalmeZoStatusPendingProcessingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DalmeZoStatusPendingProcessingEntity(de.zalnolor.repository.persistence.contract.welcome_monitor_status.DalmeZoStatusPendingProcessingEntity).\n"
                  + " Expected:\n" + _infoDalmeZoStatusPendingProcessingEntity + "\n"
                  + " Found:\n" + _existingDalmeZoStatusPendingProcessingEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineMeterReadingEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineMeterReadingEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, 1));
        _columnsOfflineMeterReadingEntity.put("json", new TableInfo.Column("json", "TEXT", false, 0, null, 1));
        // The text key meterReadingId is NOT NULL at key position 1, while the other two columns
        // are nullable.
        _columnsOfflineMeterReadingEntity.put("meterReadingId", new TableInfo.Column("meterReadingId", "TEXT", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMeterReadingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMeterReadingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMeterReadingEntity = new TableInfo("OfflineMeterReadingEntity", _columnsOfflineMeterReadingEntity, _foreignKeysOfflineMeterReadingEntity, _indicesOfflineMeterReadingEntity);
        final TableInfo _existingOfflineMeterReadingEntity = TableInfo.read(_db, "OfflineMeterReadingEntity");
        if (! _infoOfflineMeterReadingEntity.equals(_existingOfflineMeterReadingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineMeterReadingEntity(de.zalnolor.repository.persistence.offline_meter_reading.OfflineMeterReadingEntity).\n"
                  + " Expected:\n" + _infoOfflineMeterReadingEntity + "\n"
                  + " Found:\n" + _existingOfflineMeterReadingEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTelviVikDataEntity = new HashMap<String, TableInfo.Column>(9);
        // This table's AUTOINCREMENT id is its key; its other eight columns are nullable, and all
        // but suggestedInstallmentCheck are TEXT, readingDate and readingAmount included.
        _columnsTelviVikDataEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTelviVikDataEntity.put("suggestedInstallmentCheck", new TableInfo.Column("suggestedInstallmentCheck", "INTEGER", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("currentConsumptionDataJson", new TableInfo.Column("currentConsumptionDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("telviVikForecastDataJson", new TableInfo.Column("telviVikForecastDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("calculatedCostDataJson", new TableInfo.Column("calculatedCostDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("installmentCheckDataJson", new TableInfo.Column("installmentCheckDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("readingDate", new TableInfo.Column("readingDate", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("contractNumber", new TableInfo.Column("contractNumber", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("readingAmount", new TableInfo.Column("readingAmount", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTelviVikDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTelviVikDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTelviVikDataEntity = new TableInfo("TelviVikDataEntity", _columnsTelviVikDataEntity, _foreignKeysTelviVikDataEntity, _indicesTelviVikDataEntity);
        final TableInfo _existingTelviVikDataEntity = TableInfo.read(_db, "TelviVikDataEntity");
        if (! _infoTelviVikDataEntity.equals(_existingTelviVikDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TelviVikDataEntity(de.zalnolor.repository.persistence.energy_check.TelviVikDataEntity).\n"
                  + " Expected:\n" + _infoTelviVikDataEntity + "\n"
                  + " Found:\n" + _existingTelviVikDataEntity);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }
    }, "e56452fb40d138e46c5221f1191823bb", "29044cf020f4357582120bf2ddb60821");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected before any helper exists. A null name is passed on as it is,
    // which SQLite open helpers treat as an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper becomes the SQLite callback, so the delegate methods above run when the
    // returned helper first opens the file; nothing is opened here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so both maps are empty. The tracker only reports changes to
    // the table names listed, so a new table must be added here for its observers to be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DalmeZoStatusEntity","DalmeZoStatusPendingProcessingEntity","OfflineMeterReadingEntity","TelviVikDataEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs run in one transaction; if any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DalmeZoStatusEntity`");
      _db.execSQL("DELETE FROM `DalmeZoStatusPendingProcessingEntity`");
      _db.execSQL("DELETE FROM `OfflineMeterReadingEntity`");
      _db.execSQL("DELETE FROM `TelviVikDataEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs after success and after a rollback alike: the transaction is ended first, then a full
      // WAL checkpoint writes logged pages into the main file, and its cursor is closed at once.
      super.endTransaction();
      _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)")).close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open, and it then rebuilds the file without the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DalmeZoStatusDataSource dalmeZoStatusDao() {
    // Fast path without locking once the DAO exists. Otherwise the field is checked again under
    // the lock on this database, so two threads racing here still create only one DAO and both
    // return it.
    if (dalmeZoStatusDao != null) {
      return dalmeZoStatusDao;
    } else {
      synchronized(this) {
        if(dalmeZoStatusDao == null) {
          dalmeZoStatusDao = new DalmeZoStatusDao(this);
        }
        return dalmeZoStatusDao;
      }
    }
  }

  /**
   * Same lazy pattern. Returns an OfflineMeterReadingDaoImpl bound to this database.
   */
  @Override
  public OfflineMeterReadingDao offlineMeterReadingDao() {
    if (offlineMeterReadingDao != null) {
      return offlineMeterReadingDao;
    } else {
      synchronized(this) {
        if(offlineMeterReadingDao == null) {
          offlineMeterReadingDao = new OfflineMeterReadingDaoImpl(this);
        }
        return offlineMeterReadingDao;
      }
    }
  }

  /**
   * Same lazy pattern, building a TelviVikDaoImpl.
   */
  @Override
  public TelviVikDao telviVikDao() {
    if (telviVikDao != null) {
      return telviVikDao;
    } else {
      synchronized(this) {
        if(telviVikDao == null) {
          // Built only inside the lock after the second null check; later calls take the unlocked
          // return above.
          telviVikDao = new TelviVikDaoImpl(this);
        }
        return telviVikDao;
      }
    }
  }
}
