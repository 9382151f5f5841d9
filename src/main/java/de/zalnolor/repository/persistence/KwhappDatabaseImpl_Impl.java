package de.zalnolor.repository.persistence;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import d.e_2;

import telvivik.TelviVikDao;
import telvivik.TelviVikDaoImpl;

import energycheckdata.TelviVikDataDao;
import energycheckdata.TelviVikDataDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.dalmezo.DalmeZoStatusDao;
import dalmezo.DalmeZoStatusDataSource;

/**
 * Concrete database for schema version 23 over four tables. Each DAO is built once, on first
 * request.
 */
public final class KwhappDatabaseImpl_Impl extends KwhappDatabaseImpl {
  /**
   * volatile, so the unlocked first read in each accessor sees a fully built DAO.
   */
  public volatile DalmeZoStatusDataSource dalmeZoStatusDao;

  public volatile TelviVikDao offlineMeterReadingDao;

  public volatile TelviVikDataDao telviVikDataDao;

  @Override
  public e2.b_2 createOpenHelper(final DatabaseConfiguration configuration) {
    // 23 is the schema version. The first hash after the delegate must equal the value inserted
    // into room_master_table in createAllTables. Any schema change needs a new version and hash;
    // otherwise an existing file fails Room's identity check on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(23) {
      // Runs when the file is created, and after dropAllTables on a destructive migration. IF NOT
      // EXISTS makes a rerun harmless. INSERT OR REPLACE on id 42 keeps a single row and only
      // overwrites the stored hash. Column lists here must agree with onValidateSchema column by
      // column.
      @Override
      public void createAllTables(final e2.a_2 _db) {
        ((f2.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusEntity` (`createdAt` INTEGER, `json` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `contractAccountNumber` TEXT)");
        ((f2.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `DalmeZoStatusPendingProcessingEntity` (`createdAt` INTEGER, `startDate` INTEGER, `processState` TEXT, `contractNumber` TEXT, `contractType` TEXT, `statusCode` INTEGER, `statusTitle` TEXT, `statusText` TEXT, `statusDescription` TEXT, `notificationTitle` TEXT, `notificationBody` TEXT, `installmentValue` REAL, `buttonUrl` TEXT, `buttonText` TEXT, `plusProductTitle` TEXT, `plusProductDescription` TEXT, `orderId` TEXT NOT NULL, `missingMeterNumber` INTEGER NOT NULL, `missingPreviousProvider` INTEGER NOT NULL, `missingCostumerId` INTEGER NOT NULL, `missingMaloId` INTEGER NOT NULL, `productName` TEXT, `dayUntilDelivery` INTEGER NOT NULL, `screenTitle` TEXT, `meterNumber` TEXT, `providerName` TEXT, `providerId` TEXT, `customerId` TEXT, `gasContract` INTEGER NOT NULL, `powerContract` INTEGER NOT NULL, `maloId` TEXT, PRIMARY KEY(`orderId`))");
        ((f2.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `OfflineMeterReadingEntity` (`createdAt` INTEGER, `json` TEXT, `meterReadingId` TEXT NOT NULL, PRIMARY KEY(`meterReadingId`))");
        ((f2.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `TelviVikDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `suggestedInstallmentCheck` INTEGER, `currentConsumptionDataJson` TEXT, `telviVikForecastDataJson` TEXT, `calculatedCostDataJson` TEXT, `installmentCheckDataJson` TEXT, `readingDate` TEXT, `contractNumber` TEXT, `readingAmount` TEXT)");
        ((f2.a_2) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((f2.a_2) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e56452fb40d138e46c5221f1191823bb')");
      }

      // Drops only the four data tables. room_master_table is left, and createAllTables overwrites
      // its row.
      @Override
      public void dropAllTables(final e2.a_2 _db) {
        ((f2.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `DalmeZoStatusEntity`");
        ((f2.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `DalmeZoStatusPendingProcessingEntity`");
        ((f2.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `OfflineMeterReadingEntity`");
        ((f2.a_2) _db).a.execSQL("DROP TABLE IF EXISTS `TelviVikDataEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(final e2.a_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // The connection is stored and the invalidation tracker set up before callbacks run, so a
      // callback can already query and observe tables.
      @Override
      public void onOpen(final e2.a_2 _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final e2.a_2 _db) {
        c2.b_2.a(_db);
      }

      // Tables are checked in creation order. The first mismatch returns an invalid result, and
      // later tables are not checked. Each column entry must match its CREATE TABLE column, or
      // existing installs fail here after a migration.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final e2.a_2 _db) {
        // Sized to the column count, 5. Keep it in step when columns change.
        final HashMap<String, c2.e_2.a_2> _columnsDalmeZoStatusEntity = new HashMap<String, c2.e_2.a_2>(5);
        _columnsDalmeZoStatusEntity.put("createdAt", new c2.e_2.a_2("createdAt", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusEntity.put("json", new c2.e_2.a_2("json", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusEntity.put("id", new c2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDalmeZoStatusEntity.put("orderId", new c2.e_2.a_2("orderId", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusEntity.put("contractAccountNumber", new c2.e_2.a_2("contractAccountNumber", "TEXT", false, 0, null, 1));
        final HashSet<c2.e_2.b_2> _foreignKeysDalmeZoStatusEntity = new HashSet<c2.e_2.b_2>(0);
        final HashSet<c2.e_2.d_2> _indicesDalmeZoStatusEntity = new HashSet<c2.e_2.d_2>(0);
        final c2.e_2 _infoDalmeZoStatusEntity = new c2.e_2("DalmeZoStatusEntity", _columnsDalmeZoStatusEntity, _foreignKeysDalmeZoStatusEntity, _indicesDalmeZoStatusEntity);
        final c2.e_2 _existingDalmeZoStatusEntity = c2.e_2.a(_db, "DalmeZoStatusEntity");
        // The message names the entity class and prints the expected and found shapes, so a failed
        // migration shows which column differs.
        if (! _infoDalmeZoStatusEntity.equals(_existingDalmeZoStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DalmeZoStatusEntity(de.zalnolor.repository.persistence.contract.welcome_monitor_status.DalmeZoStatusEntity).\n"
                  + " Expected:\n" + _infoDalmeZoStatusEntity + "\n"
                  + " Found:\n" + _existingDalmeZoStatusEntity);
        }
        // 31 columns. Unlike the first table, the key is the text orderId rather than an
        // autoincrement id.
        final HashMap<String, c2.e_2.a_2> _columnsDalmeZoStatusPendingProcessingEntity = new HashMap<String, c2.e_2.a_2>(31);
        _columnsDalmeZoStatusPendingProcessingEntity.put("createdAt", new c2.e_2.a_2("createdAt", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("startDate", new c2.e_2.a_2("startDate", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("processState", new c2.e_2.a_2("processState", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("contractNumber", new c2.e_2.a_2("contractNumber", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("contractType", new c2.e_2.a_2("contractType", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusCode", new c2.e_2.a_2("statusCode", "INTEGER", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusTitle", new c2.e_2.a_2("statusTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusText", new c2.e_2.a_2("statusText", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("statusDescription", new c2.e_2.a_2("statusDescription", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("notificationTitle", new c2.e_2.a_2("notificationTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("notificationBody", new c2.e_2.a_2("notificationBody", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("installmentValue", new c2.e_2.a_2("installmentValue", "REAL", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("buttonUrl", new c2.e_2.a_2("buttonUrl", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("buttonText", new c2.e_2.a_2("buttonText", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("plusProductTitle", new c2.e_2.a_2("plusProductTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("plusProductDescription", new c2.e_2.a_2("plusProductDescription", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("orderId", new c2.e_2.a_2("orderId", "TEXT", true, 1, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingMeterNumber", new c2.e_2.a_2("missingMeterNumber", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingPreviousProvider", new c2.e_2.a_2("missingPreviousProvider", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingCostumerId", new c2.e_2.a_2("missingCostumerId", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("missingMaloId", new c2.e_2.a_2("missingMaloId", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("productName", new c2.e_2.a_2("productName", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("dayUntilDelivery", new c2.e_2.a_2("dayUntilDelivery", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("screenTitle", new c2.e_2.a_2("screenTitle", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("meterNumber", new c2.e_2.a_2("meterNumber", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("providerName", new c2.e_2.a_2("providerName", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("providerId", new c2.e_2.a_2("providerId", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("customerId", new c2.e_2.a_2("customerId", "TEXT", false, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("gasContract", new c2.e_2.a_2("gasContract", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("powerContract", new c2.e_2.a_2("powerContract", "INTEGER", true, 0, null, 1));
        _columnsDalmeZoStatusPendingProcessingEntity.put("maloId", new c2.e_2.a_2("maloId", "TEXT", false, 0, null, 1));
        final HashSet<c2.e_2.b_2> _foreignKeysDalmeZoStatusPendingProcessingEntity = new HashSet<c2.e_2.b_2>(0);
        final HashSet<c2.e_2.d_2> _indicesDalmeZoStatusPendingProcessingEntity = new HashSet<c2.e_2.d_2>(0);
        final c2.e_2 _infoDalmeZoStatusPendingProcessingEntity = new c2.e_2("DalmeZoStatusPendingProcessingEntity", _columnsDalmeZoStatusPendingProcessingEntity, _foreignKeysDalmeZoStatusPendingProcessingEntity, _indicesDalmeZoStatusPendingProcessingEntity);
        final c2.e_2 _existingDalmeZoStatusPendingProcessingEntity = c2.e_2.a(_db, "DalmeZoStatusPendingProcessingEntity");
        if (! _infoDalmeZoStatusPendingProcessingEntity.equals(_existingDalmeZoStatusPendingProcessingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DalmeZoStatusPendingProcessingEntity(de.zalnolor.repository.persistence.contract.welcome_monitor_status.DalmeZoStatusPendingProcessingEntity).\n"
                  + " Expected:\n" + _infoDalmeZoStatusPendingProcessingEntity + "\n"
                  + " Found:\n" + _existingDalmeZoStatusPendingProcessingEntity);
        }
        // Keyed by the text meterReadingId, so saving a reading with an existing id targets the
        // same row. Reading data itself sits in the json column.
        final HashMap<String, c2.e_2.a_2> _columnsOfflineMeterReadingEntity = new HashMap<String, c2.e_2.a_2>(3);
        _columnsOfflineMeterReadingEntity.put("createdAt", new c2.e_2.a_2("createdAt", "INTEGER", false, 0, null, 1));
        _columnsOfflineMeterReadingEntity.put("json", new c2.e_2.a_2("json", "TEXT", false, 0, null, 1));
        _columnsOfflineMeterReadingEntity.put("meterReadingId", new c2.e_2.a_2("meterReadingId", "TEXT", true, 1, null, 1));
        final HashSet<c2.e_2.b_2> _foreignKeysOfflineMeterReadingEntity = new HashSet<c2.e_2.b_2>(0);
        final HashSet<c2.e_2.d_2> _indicesOfflineMeterReadingEntity = new HashSet<c2.e_2.d_2>(0);
        final c2.e_2 _infoOfflineMeterReadingEntity = new c2.e_2("OfflineMeterReadingEntity", _columnsOfflineMeterReadingEntity, _foreignKeysOfflineMeterReadingEntity, _indicesOfflineMeterReadingEntity);
        final c2.e_2 _existingOfflineMeterReadingEntity = c2.e_2.a(_db, "OfflineMeterReadingEntity");
        if (! _infoOfflineMeterReadingEntity.equals(_existingOfflineMeterReadingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineMeterReadingEntity(de.zalnolor.repository.persistence.offline_meter_reading.OfflineMeterReadingEntity).\n"
                  + " Expected:\n" + _infoOfflineMeterReadingEntity + "\n"
                  + " Found:\n" + _existingOfflineMeterReadingEntity);
        }
        // Nine columns with an autoincrement id. The consumption, forecast, cost and installment
        // data are held as JSON text.
        final HashMap<String, c2.e_2.a_2> _columnsTelviVikDataEntity = new HashMap<String, c2.e_2.a_2>(9);
        _columnsTelviVikDataEntity.put("id", new c2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTelviVikDataEntity.put("suggestedInstallmentCheck", new c2.e_2.a_2("suggestedInstallmentCheck", "INTEGER", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("currentConsumptionDataJson", new c2.e_2.a_2("currentConsumptionDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("telviVikForecastDataJson", new c2.e_2.a_2("telviVikForecastDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("calculatedCostDataJson", new c2.e_2.a_2("calculatedCostDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("installmentCheckDataJson", new c2.e_2.a_2("installmentCheckDataJson", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("readingDate", new c2.e_2.a_2("readingDate", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("contractNumber", new c2.e_2.a_2("contractNumber", "TEXT", false, 0, null, 1));
        _columnsTelviVikDataEntity.put("readingAmount", new c2.e_2.a_2("readingAmount", "TEXT", false, 0, null, 1));
        final HashSet<c2.e_2.b_2> _foreignKeysTelviVikDataEntity = new HashSet<c2.e_2.b_2>(0);
        final HashSet<c2.e_2.d_2> _indicesTelviVikDataEntity = new HashSet<c2.e_2.d_2>(0);
        final c2.e_2 _infoTelviVikDataEntity = new c2.e_2("TelviVikDataEntity", _columnsTelviVikDataEntity, _foreignKeysTelviVikDataEntity, _indicesTelviVikDataEntity);
        final c2.e_2 _existingTelviVikDataEntity = c2.e_2.a(_db, "TelviVikDataEntity");
        if (! _infoTelviVikDataEntity.equals(_existingTelviVikDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TelviVikDataEntity(de.zalnolor.repository.persistence.energy_check.TelviVikDataEntity).\n"
                  + " Expected:\n" + _infoTelviVikDataEntity + "\n"
                  + " Found:\n" + _existingTelviVikDataEntity);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(final e2.a_2 _db) {
      }
    }, "e56452fb40d138e46c5221f1191823bb", "29044cf020f4357582120bf2ddb60821");
    // Only the context is checked. The name is passed on unchanged.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e2.b_2.b_3 _sqliteConfig = new e2.b_2.b_3(_context, _name, _openCallback, false);
    // The helper comes from the factory in the configuration, so the SQLite implementation is
    // chosen there rather than here.
    final e2.b_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table watched for changes. A table added to createAllTables must also be added
   * here, or observers of it are never notified. There are no views or FTS shadow tables, so both
   * maps are empty.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DalmeZoStatusEntity","DalmeZoStatusPendingProcessingEntity","OfflineMeterReadingEntity","TelviVikDataEntity");
  }

  /**
   * Empties rows but keeps the tables and room_master_table, so the schema stays valid.
   * assertNotMainThread throws on the main thread unless main-thread queries were allowed.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final e2.a_2 _db = super.mOpenHelper.Q();
    try {
      // All four deletes share one transaction: every table is emptied, or none is.
      super.beginTransaction();
      ((f2.a_2) _db).a.execSQL("DELETE FROM `DalmeZoStatusEntity`");
      ((f2.a_2) _db).a.execSQL("DELETE FROM `DalmeZoStatusPendingProcessingEntity`");
      ((f2.a_2) _db).a.execSQL("DELETE FROM `OfflineMeterReadingEntity`");
      ((f2.a_2) _db).a.execSQL("DELETE FROM `TelviVikDataEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, and rolls back when setTransactionSuccessful was not
      // reached. The full WAL checkpoint then writes the log back into the main file. VACUUM comes
      // last because SQLite refuses it inside an open transaction.
      super.endTransaction();
      ((f2.a_2) _db).f(new e_2("PRAGMA wal_checkpoint(FULL)")).close();
      if (!((f2.a_2) _db).e()) {
        ((f2.a_2) _db).a.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking. The volatile read skips the lock once the DAO is set, and the recheck
   * under the lock ensures two racing threads build only one instance.
   */
  @Override
  public DalmeZoStatusDataSource dalmeZoStatusDao() {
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
   * Same lazy pattern. Returns an TelviVikDaoImpl bound to this database.
   */
  @Override
  public TelviVikDao offlineMeterReadingDao() {
    if (offlineMeterReadingDao != null) {
      return offlineMeterReadingDao;
    } else {
      synchronized(this) {
        if(offlineMeterReadingDao == null) {
          offlineMeterReadingDao = new TelviVikDaoImpl(this);
        }
        return offlineMeterReadingDao;
      }
    }
  }

  /**
   * Same lazy pattern, building an TelviVikDataDaoImpl.
   */
  @Override
  public TelviVikDataDao telviVikDataDao() {
    if (telviVikDataDao != null) {
      return telviVikDataDao;
    } else {
      synchronized(this) {
        if(telviVikDataDao == null) {
          telviVikDataDao = new TelviVikDataDaoImpl(this);
        }
        return telviVikDataDao;
      }
    }
  }
}
