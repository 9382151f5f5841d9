package app.dalmezo;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.h_2;

import app.contract.mapping.InstallmentMath;

import f2.f_2;

import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

import io.reactivex.Single;

/**
 * Reads and writes welcome-monitor status rows and pending-processing rows using the SQL held in
 * the adapters below.
 */
public final class DalmeZoStatusDao implements DalmeZoStatusStore {
   public final RoomDatabase database;
   public final a2.b_2<ErrorResponse> statusInsertAdapter;
   public final a2.b_2<DalmeZoStatusPendingProcessingEntity> pendingInsertAdapter;
   public final a2.e_2 deleteAllAdapter;
   public final a2.e_2 deleteByContractAdapter;

   public DalmeZoStatusDao(RoomDatabase database) {
      this.database = database;
      // INSERT OR ABORT means a conflicting row fails the statement instead of replacing the
      // existing one.
      this.statusInsertAdapter = new a2.b_2<ErrorResponse>(database) {
         public String b() {
            // An id of 0 is bound as NULL through nullif, and any other id is inserted as given.
            return "INSERT OR ABORT INTO `DalmeZoStatusEntity` (`createdAt`,`json`,`id`,`orderId`,`contractAccountNumber`) VALUES (?,?,nullif(?, 0),?,?)";
         }

         // Bind indexes follow the column order of the INSERT above: createdAt 1, json 2, id 3,
         // orderId 4 and contractAccountNumber 5. Reordering either side breaks the mapping.
         public void d(f_2 stmt, ErrorResponse statusEntity) {
            Long _tmp = InstallmentMath.toTimestamp(statusEntity.createdAt);
            if (_tmp == null) {
               stmt.a.bindNull(1);
            } else {
               stmt.a.bindLong(1, _tmp.longValue());
            }

            if (statusEntity.json == null) {
               stmt.a.bindNull(2);
            } else {
               stmt.a.bindString(2, statusEntity.json);
            }

            // id has no null check, and a value of 0 turns into NULL in the SQL.
            stmt.a.bindLong(3, statusEntity.id);
            if (statusEntity.orderId == null) {
               stmt.a.bindNull(4);
            } else {
               stmt.a.bindString(4, statusEntity.orderId);
            }

            if (statusEntity.contractAccountNumber == null) {
               stmt.a.bindNull(5);
            } else {
               stmt.a.bindString(5, statusEntity.contractAccountNumber);
            }

         }
      };
      this.pendingInsertAdapter = new a2.b_2<DalmeZoStatusPendingProcessingEntity>(database) {
         // INSERT OR REPLACE means a row with a conflicting key replaces the existing one instead
         // of failing.
         public String b() {
            return "INSERT OR REPLACE INTO `DalmeZoStatusPendingProcessingEntity` (`createdAt`,`startDate`,`processState`,`contractNumber`,`contractType`,`statusCode`,`statusTitle`,`statusText`,`statusDescription`,`notificationTitle`,`notificationBody`,`installmentValue`,`buttonUrl`,`buttonText`,`plusProductTitle`,`plusProductDescription`,`orderId`,`missingMeterNumber`,`missingPreviousProvider`,`missingCostumerId`,`missingMaloId`,`productName`,`dayUntilDelivery`,`screenTitle`,`meterNumber`,`providerName`,`providerId`,`customerId`,`gasContract`,`powerContract`,`maloId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // There are 31 placeholders, and each bind index must match its column's position in the
         // list above.
         public void d(f_2 stmt, DalmeZoStatusPendingProcessingEntity entity) {
            Long _tmp = InstallmentMath.toTimestamp(entity.createdAt);
            if (_tmp == null) {
               stmt.a.bindNull(1);
            } else {
               stmt.a.bindLong(1, _tmp.longValue());
            }

            Long _tmp_1 = InstallmentMath.toTimestamp(entity.startDate);
            if (_tmp_1 == null) {
               stmt.a.bindNull(2);
            } else {
               stmt.a.bindLong(2, _tmp_1.longValue());
            }

            if (entity.processState == null) {
               stmt.a.bindNull(3);
            } else {
               stmt.a.bindString(3, entity.processState);
            }

            if (entity.contractNumber == null) {
               stmt.a.bindNull(4);
            } else {
               stmt.a.bindString(4, entity.contractNumber);
            }

            String _tmp_2 = null;
            // Only three contract types map to a stored name. Any other value is stored as an
            // empty string, never NULL. contractType must not be null, because switching on a null
            // enum throws.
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
               stmt.a.bindString(5, "");
            } else {
               stmt.a.bindString(5, _tmp_2);
            }

            // statusCode is stored by its ordinal, so reordering the enum constants changes what
            // stored rows mean. It must not be null.
            stmt.a.bindLong(6, (long)entity.statusCode.ordinal());
            if (entity.statusTitle == null) {
               stmt.a.bindNull(7);
            } else {
               stmt.a.bindString(7, entity.statusTitle);
            }

            if (entity.statusText == null) {
               stmt.a.bindNull(8);
            } else {
               stmt.a.bindString(8, entity.statusText);
            }

            if (entity.statusDescription == null) {
               stmt.a.bindNull(9);
            } else {
               stmt.a.bindString(9, entity.statusDescription);
            }

            if (entity.notificationTitle == null) {
               stmt.a.bindNull(10);
            } else {
               stmt.a.bindString(10, entity.notificationTitle);
            }

            if (entity.notificationBody == null) {
               stmt.a.bindNull(11);
            } else {
               stmt.a.bindString(11, entity.notificationBody);
            }

            // A null installmentValue stays NULL instead of becoming 0.
            if (entity.installmentValue == null) {
               stmt.a.bindNull(12);
            } else {
               stmt.a.bindDouble(12, entity.installmentValue);
            }

            if (entity.buttonUrl == null) {
               stmt.a.bindNull(13);
            } else {
               stmt.a.bindString(13, entity.buttonUrl);
            }

            if (entity.buttonText == null) {
               stmt.a.bindNull(14);
            } else {
               stmt.a.bindString(14, entity.buttonText);
            }

            if (entity.plusProductTitle == null) {
               stmt.a.bindNull(15);
            } else {
               stmt.a.bindString(15, entity.plusProductTitle);
            }

            if (entity.plusProductDescription == null) {
               stmt.a.bindNull(16);
            } else {
               stmt.a.bindString(16, entity.plusProductDescription);
            }

            if (entity.orderId == null) {
               stmt.a.bindNull(17);
            } else {
               stmt.a.bindString(17, entity.orderId);
            }

            // Booleans are stored as 1 or 0.
            int _tmp_3 = entity.missingMeterNumber ? 1 : 0;
            stmt.a.bindLong(18, (long)_tmp_3);
            int _tmp_4 = entity.missingPreviousProvider ? 1 : 0;
            stmt.a.bindLong(19, (long)_tmp_4);
            int _tmp_5 = entity.missingCostumerId ? 1 : 0;
            stmt.a.bindLong(20, (long)_tmp_5);
            int _tmp_6 = entity.missingMaloId ? 1 : 0;
            stmt.a.bindLong(21, (long)_tmp_6);
            if (entity.productName == null) {
               stmt.a.bindNull(22);
            } else {
               stmt.a.bindString(22, entity.productName);
            }

            stmt.a.bindLong(23, (long)entity.dayUntilDelivery);
            if (entity.screenTitle == null) {
               stmt.a.bindNull(24);
            } else {
               stmt.a.bindString(24, entity.screenTitle);
            }

            if (entity.meterNumber == null) {
               stmt.a.bindNull(25);
            } else {
               stmt.a.bindString(25, entity.meterNumber);
            }

            if (entity.providerName == null) {
               stmt.a.bindNull(26);
            } else {
               stmt.a.bindString(26, entity.providerName);
            }

            if (entity.providerId == null) {
               stmt.a.bindNull(27);
            } else {
               stmt.a.bindString(27, entity.providerId);
            }

            if (entity.customerId == null) {
               stmt.a.bindNull(28);
            } else {
               stmt.a.bindString(28, entity.customerId);
            }

            int _tmp_7 = entity.gasContract ? 1 : 0;
            stmt.a.bindLong(29, (long)_tmp_7);
            int _tmp_8 = entity.powerContract ? 1 : 0;
            stmt.a.bindLong(30, (long)_tmp_8);
            if (entity.maloId == null) {
               stmt.a.bindNull(31);
            } else {
               stmt.a.bindString(31, entity.maloId);
            }

         }
      };
      // Removes every status row and leaves the pending-processing table untouched.
      this.deleteAllAdapter = new a2.e_2(database) {
         public String b() {
            return "DELETE FROM DalmeZoStatusEntity";
         }
      };
      // The same identifier fills both placeholders, so a match on either the account number or
      // the order id deletes the row. LIKE treats % and _ in it as wildcards.
      this.deleteByContractAdapter = new a2.e_2(database) {
         public String b() {
            return "DELETE FROM DalmeZoStatusEntity WHERE contractAccountNumber LIKE ? OR orderId LIKE ?";
         }
      };
   }

   @Override
   public void insertStatus(ErrorResponse status) {
      // p() is reached only if the insert returns normally, while k() in finally runs even when it
      // throws.
      this.database.e();
      this.database.f();

      try {
         this.statusInsertAdapter.e(status);
         this.database.p();
      } finally {
         this.database.k();
      }

   }

   @Override
   public long insertPending(DalmeZoStatusPendingProcessingEntity pending) {
      this.database.e();
      this.database.f();

      long _result;
      try {
         // The statement is returned through c() in the inner finally, before p(), even when
         // binding or the insert fails.
         f_2 _stmt = this.pendingInsertAdapter.a();
         try {
            this.pendingInsertAdapter.d(_stmt, pending);
            _result = _stmt.b.executeInsert();
         } finally {
            this.pendingInsertAdapter.c(_stmt);
         }
         this.database.p();
      } finally {
         this.database.k();
      }

      return _result;
   }

   @Override
   public Single<ErrorResponse> getStatus(String contractAccountNumber) {
      // LIMIT 1 yields at most one row, even when several rows match either column.
      final a2.d_2 _statement = a2.d_2.c("SELECT * FROM DalmeZoStatusEntity WHERE contractAccountNumber LIKE ? OR orderId LIKE ? LIMIT 1", 2);
      // The same value fills both placeholders. A null argument binds NULL, which LIKE never
      // matches, so the query finds no row and throws below.
      if (contractAccountNumber == null) {
         _statement.f(1);
      } else {
         _statement.m(1, contractAccountNumber);
      }

      if (contractAccountNumber == null) {
         _statement.f(2);
      } else {
         _statement.m(2, contractAccountNumber);
      }

      return h_2.a(new Callable<ErrorResponse>() {
         public ErrorResponse call() throws Exception {
            Cursor _cursor = c2.b_2.b(DalmeZoStatusDao.this.database, _statement, false, null);

            ErrorResponse _found;
            try {
               int _cursorIndexOfCreatedAt = e.b_2.h(_cursor, "createdAt");
               int _cursorIndexOfJson = e.b_2.h(_cursor, "json");
               int _cursorIndexOfId = e.b_2.h(_cursor, "id");
               int _cursorIndexOfOrderId = e.b_2.h(_cursor, "orderId");
               int _cursorIndexOfContractAccountNumber = e.b_2.h(_cursor, "contractAccountNumber");
               ErrorResponse _result = null;
               // Only the first row is read. Without one, _result stays null.
               if (_cursor.moveToFirst()) {
                  Long _tmp;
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
                  ErrorResponse _tmp_2 = new ErrorResponse(_tmpJson, _tmpContractAccountNumber, _tmpOrderId, _tmpCreatedAt);
                  // id is set after construction because the constructor does not take it.
                  _tmp_2.id = _cursor.getLong(_cursorIndexOfId);
                  _result = _tmp_2;
               }

               if (_result == null) {
                  // No match is reported as EmptyResultSetException, never as a null result.
                  throw new EmptyResultSetException("Query returned empty result set: " + _statement.a);
               }

               _found = _result;
            } finally {
               // The cursor is closed even when mapping the row or the empty-result check throws.
               _cursor.close();
            }

            return _found;
         }

         // The statement is released only when this Callable is finalized, so it stays bound for
         // every call until then.
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public void deleteAll() {
      this.database.e();
      // The statement is acquired before the transaction starts and returned after k() in finally,
      // so it is released on failure too.
      f_2 _stmt = this.deleteAllAdapter.a();
      this.database.f();

      try {
         _stmt.c();
         this.database.p();
      } finally {
         this.database.k();
         this.deleteAllAdapter.c(_stmt);
      }

   }

   @Override
   public void deleteByContract(String identifier) {
      this.database.e();
      f_2 _stmt = this.deleteByContractAdapter.a();
      // Both placeholders get the same identifier. A null identifier binds NULL, which LIKE never
      // matches, so nothing is deleted.
      if (identifier == null) {
         _stmt.a.bindNull(1);
      } else {
         _stmt.a.bindString(1, identifier);
      }

      if (identifier == null) {
         _stmt.a.bindNull(2);
      } else {
         _stmt.a.bindString(2, identifier);
      }

      this.database.f();

      try {
         _stmt.c();
         this.database.p();
      } finally {
         this.database.k();
         this.deleteByContractAdapter.c(_stmt);
      }

   }
}
