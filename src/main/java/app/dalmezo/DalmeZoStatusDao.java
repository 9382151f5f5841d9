/*
 * Stores status records and pending-processing records in SQLite through Room, and reads or
 * deletes status records matched by a contract account number or an order id. The constructor
 * builds two insertion adapters and two shared delete statements over one RoomDatabase. Each write
 * method runs its statement inside a transaction on that database. The read returns a lazy Single
 * that runs its query only when subscribed. Timestamps pass through InstallmentMath in both
 * directions, so stored createdAt values are whatever toTimestamp produces.
 */
package app.dalmezo;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.contract.mapping.InstallmentMath;

import dalmezo.DalmeZoStatusDataSource;

import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

import io.reactivex.Single;

public final class DalmeZoStatusDao implements DalmeZoStatusDataSource {
   /**
    * Shared by every adapter and statement below, and the target of each transaction these methods
    * open.
    */
   public final RoomDatabase database;
   /**
    * Writes ErrorResponse objects as rows of DalmeZoStatusEntity.
    */
   public final EntityInsertionAdapter<ErrorResponse> statusInsertAdapter;
   public final EntityInsertionAdapter<DalmeZoStatusPendingProcessingEntity> pendingInsertAdapter;
   /**
    * Reusable statement that empties DalmeZoStatusEntity; deleteAll acquires and releases it on
    * each call.
    */
   public final SharedSQLiteStatement deleteAllAdapter;
   /**
    * Reusable statement shared by deleteByContract calls; it is bound anew on each acquire.
    */
   public final SharedSQLiteStatement deleteByContractAdapter;

   public DalmeZoStatusDao(RoomDatabase database) {
      this.database = database;
      this.statusInsertAdapter = new EntityInsertionAdapter<ErrorResponse>(database) {
         public String createQuery() {
            // INSERT OR ABORT throws on a constraint conflict instead of overwriting the existing
            // row. nullif(?, 0) makes an id of 0 reach the table as NULL: id 0 inserts NULL, while
            // id 7 inserts 7.
            return "INSERT OR ABORT INTO `DalmeZoStatusEntity` (`createdAt`,`json`,`id`,`orderId`,`contractAccountNumber`) VALUES (?,?,nullif(?, 0),?,?)";
         }

         // Bind positions follow the column list above: 1 createdAt, 2 json, 3 id, 4 orderId, 5
         // contractAccountNumber. A null reference becomes SQL NULL.
         public void bind(SupportSQLiteStatement stmt, ErrorResponse statusEntity) {
            // A null result from the timestamp conversion is stored as NULL rather than 0.
            Long _tmp = InstallmentMath.toTimestamp(statusEntity.createdAt);
            if (_tmp == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, _tmp.longValue());
            }

            if (statusEntity.json == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, statusEntity.json);
            }

            // id is bound without a null check; the nullif in the query is what turns 0 into NULL.
            stmt.bindLong(3, statusEntity.id);
            if (statusEntity.orderId == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, statusEntity.orderId);
            }

            if (statusEntity.contractAccountNumber == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, statusEntity.contractAccountNumber);
            }

         }
      };
      this.pendingInsertAdapter = new EntityInsertionAdapter<DalmeZoStatusPendingProcessingEntity>(database) {
         public String createQuery() {
            // INSERT OR REPLACE removes any row that conflicts on a unique or primary key before
            // inserting, so writing the same key again overwrites it. Each column's position in
            // this list is the bind index used below, 1 through 31.
            return "INSERT OR REPLACE INTO `DalmeZoStatusPendingProcessingEntity` (`createdAt`,`startDate`,`processState`,`contractNumber`,`contractType`,`statusCode`,`statusTitle`,`statusText`,`statusDescription`,`notificationTitle`,`notificationBody`,`installmentValue`,`buttonUrl`,`buttonText`,`plusProductTitle`,`plusProductDescription`,`orderId`,`missingMeterNumber`,`missingPreviousProvider`,`missingCostumerId`,`missingMaloId`,`productName`,`dayUntilDelivery`,`screenTitle`,`meterNumber`,`providerName`,`providerId`,`customerId`,`gasContract`,`powerContract`,`maloId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         public void bind(SupportSQLiteStatement stmt, DalmeZoStatusPendingProcessingEntity entity) {
            Long _tmp = InstallmentMath.toTimestamp(entity.createdAt);
            if (_tmp == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, _tmp.longValue());
            }

            // startDate goes through the same conversion as createdAt, and null is stored as NULL.
            Long _tmp_1 = InstallmentMath.toTimestamp(entity.startDate);
            if (_tmp_1 == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindLong(2, _tmp_1.longValue());
            }

            if (entity.processState == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.processState);
            }

            if (entity.contractNumber == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, entity.contractNumber);
            }

            // contractType is stored as a lowercase string code: ELECTRICITY becomes strom,
            // HEAT_ELECTRICITY becomes waermestrom and GAS becomes gas. Any other constant leaves
            // _tmp_2 null, so an empty string is bound instead of NULL. A null contractType throws
            // NullPointerException at the switch.
            String _tmp_2 = null;
            switch(entity.contractType) {
               case ELECTRICITY:
                  _tmp_2 = "strom";
                  break;
               case HEAT_ELECTRICITY:
                  _tmp_2 = "waermestrom";
                  break;
               case GAS:
                  _tmp_2 = "gas";
                  break;
            }

            if (_tmp_2 == null) {
               stmt.bindString(5, "");
            } else {
               stmt.bindString(5, _tmp_2);
            }

            // statusCode is stored as its enum ordinal, so the position of each constant in the
            // enum decides the stored number. A null statusCode throws NullPointerException.
            stmt.bindLong(6, (long)entity.statusCode.ordinal());
            if (entity.statusTitle == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, entity.statusTitle);
            }

            if (entity.statusText == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, entity.statusText);
            }

            if (entity.statusDescription == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, entity.statusDescription);
            }

            if (entity.notificationTitle == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, entity.notificationTitle);
            }

            if (entity.notificationBody == null) {
               stmt.bindNull(11);
            } else {
               stmt.bindString(11, entity.notificationBody);
            }

            // installmentValue is a nullable boxed number; when present it is unboxed and bound as
            // a REAL.
            if (entity.installmentValue == null) {
               stmt.bindNull(12);
            } else {
               stmt.bindDouble(12, entity.installmentValue);
            }

            if (entity.buttonUrl == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, entity.buttonUrl);
            }

            if (entity.buttonText == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, entity.buttonText);
            }

            if (entity.plusProductTitle == null) {
               stmt.bindNull(15);
            } else {
               stmt.bindString(15, entity.plusProductTitle);
            }

            if (entity.plusProductDescription == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, entity.plusProductDescription);
            }

            if (entity.orderId == null) {
               stmt.bindNull(17);
            } else {
               stmt.bindString(17, entity.orderId);
            }

            // Each boolean flag is stored as 1 for true and 0 for false.
            int _tmp_3 = entity.missingMeterNumber ? 1 : 0;
            stmt.bindLong(18, (long)_tmp_3);
            int _tmp_4 = entity.missingPreviousProvider ? 1 : 0;
            stmt.bindLong(19, (long)_tmp_4);
            int _tmp_5 = entity.missingCostumerId ? 1 : 0;
            stmt.bindLong(20, (long)_tmp_5);
            int _tmp_6 = entity.missingMaloId ? 1 : 0;
            stmt.bindLong(21, (long)_tmp_6);
            if (entity.productName == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindString(22, entity.productName);
            }

            // dayUntilDelivery is bound as an integer with no null check.
            stmt.bindLong(23, (long)entity.dayUntilDelivery);
            if (entity.screenTitle == null) {
               stmt.bindNull(24);
            } else {
               stmt.bindString(24, entity.screenTitle);
            }

            if (entity.meterNumber == null) {
               stmt.bindNull(25);
            } else {
               stmt.bindString(25, entity.meterNumber);
            }

            if (entity.providerName == null) {
               stmt.bindNull(26);
            } else {
               stmt.bindString(26, entity.providerName);
            }

            if (entity.providerId == null) {
               stmt.bindNull(27);
            } else {
               stmt.bindString(27, entity.providerId);
            }

            if (entity.customerId == null) {
               stmt.bindNull(28);
            } else {
               stmt.bindString(28, entity.customerId);
            }

            // gasContract and powerContract use the same 1/0 encoding as the missing* flags.
            int _tmp_7 = entity.gasContract ? 1 : 0;
            stmt.bindLong(29, (long)_tmp_7);
            int _tmp_8 = entity.powerContract ? 1 : 0;
            stmt.bindLong(30, (long)_tmp_8);
            if (entity.maloId == null) {
               stmt.bindNull(31);
            } else {
               stmt.bindString(31, entity.maloId);
            }

         }
      };
      this.deleteAllAdapter = new SharedSQLiteStatement(database) {
         public String createQuery() {
            return "DELETE FROM DalmeZoStatusEntity";
         }
      };
      this.deleteByContractAdapter = new SharedSQLiteStatement(database) {
         public String createQuery() {
            // Both placeholders receive the same identifier, so a row matches through either
            // column. Any % or _ in the identifier acts as a wildcard, and SQLite's LIKE ignores
            // ASCII case.
            return "DELETE FROM DalmeZoStatusEntity WHERE contractAccountNumber LIKE ? OR orderId LIKE ?";
         }
      };
   }

   @Override
   public void insertStatus(ErrorResponse status) {
      // setTransactionSuccessful() is reached only if the insert returns normally, while endTransaction() runs even when it
      // throws.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // On a constraint conflict the insert throws here. The transaction then ends without
         // being marked successful and rolls back.
         this.statusInsertAdapter.insert(status);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   /**
    * Returns the row id that SQLite reports for the new row. Under OR REPLACE, a conflicting row
    * is removed first, so the id belongs to the freshly inserted row.
    */
   @Override
   public long insertPending(DalmeZoStatusPendingProcessingEntity pending) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long _result;
      try {
         // The adapter acquires, binds and executes the statement and releases it even when
         // binding or the insert fails.
         _result = this.pendingInsertAdapter.insertAndReturnId(pending);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return _result;
   }

   /**
    * Acquires and binds the query immediately, but runs it only when the Single is subscribed, on
    * the subscribing thread. For example, the argument A-1 matches a row whose
    * contractAccountNumber or orderId is LIKE A-1. LIMIT 1 keeps only the first row SQLite
    * returns, and there is no ORDER BY to fix which row that is.
    */
   @Override
   public Single<ErrorResponse> getStatus(String contractAccountNumber) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DalmeZoStatusEntity WHERE contractAccountNumber LIKE ? OR orderId LIKE ? LIMIT 1", 2);
      // A null argument binds NULL. Because LIKE NULL is never true, no row matches and the Single
      // fails with EmptyResultSetException.
      if (contractAccountNumber == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, contractAccountNumber);
      }

      if (contractAccountNumber == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, contractAccountNumber);
      }

      return Single.fromCallable(new Callable<ErrorResponse>() {
         public ErrorResponse call() throws Exception {
            // Runs the query with no cancellation signal. The cursor is closed in the finally
            // block below, even when mapping throws.
            Cursor _cursor = DBUtil.query(DalmeZoStatusDao.this.database, _statement, false, null);

            ErrorResponse _found;
            try {
               // Columns are found by name, so the column order of SELECT * does not matter. A
               // missing column throws here.
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
               int _cursorIndexOfContractAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contractAccountNumber");
               ErrorResponse _result = null;
               if (_cursor.moveToFirst()) {
                  Long _tmp;
                  // A NULL createdAt stays null before conversion, so fromTimestamp receives null
                  // rather than 0.
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  Long _tmp_1 = _tmp;
                  LocalDateTime _tmpCreatedAt = InstallmentMath.fromTimestamp(_tmp_1);
                  String _tmpJson = _cursor.getString(_cursorIndexOfJson);
                  String _tmpOrderId = _cursor.getString(_cursorIndexOfOrderId);
                  String _tmpContractAccountNumber = _cursor.getString(_cursorIndexOfContractAccountNumber);
                  // id is not a constructor argument, so it is set from the row after
                  // construction.
                  ErrorResponse _tmp_2 = new ErrorResponse(_tmpJson, _tmpContractAccountNumber, _tmpOrderId, _tmpCreatedAt);
                  _tmp_2.id = _cursor.getLong(_cursorIndexOfId);
                  _result = _tmp_2;
               }

               // An empty result fails the Single with EmptyResultSetException, because an RxJava
               // Single cannot emit null.
               if (_result == null) {
                  throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
               }

               _found = _result;
            } finally {
               _cursor.close();
            }

            return _found;
         }

         // The pooled query is released only when the garbage collector finalizes this Callable,
         // not after call() returns. Subscribing to the same Single again reruns call() with the
         // same bound statement.
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public void deleteAll() {
      this.database.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction starts and released after endTransaction() in finally,
      // so it is released on failure too.
      SupportSQLiteStatement _stmt = this.deleteAllAdapter.acquire();
      this.database.beginTransaction();

      try {
         // Removes every row of DalmeZoStatusEntity and leaves the pending table untouched.
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteAllAdapter.release(_stmt);
      }

   }

   /**
    * Deletes every status row whose contractAccountNumber or orderId is LIKE the identifier, using
    * the same wildcard and case rules as getStatus. A null identifier binds NULL and deletes
    * nothing.
    */
   @Override
   public void deleteByContract(String identifier) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteByContractAdapter.acquire();
      if (identifier == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, identifier);
      }

      if (identifier == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, identifier);
      }

      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteByContractAdapter.release(_stmt);
      }

   }
}
