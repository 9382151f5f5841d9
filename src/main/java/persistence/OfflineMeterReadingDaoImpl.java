/*
 * Holds the Room database and the prepared statements for the offline meter reading table, and the
 * task classes of this package reach into its fields to run them. One DateTimeHelper converts
 * creation times both ways: to epoch milliseconds in bind and back again in LoadReadingsTask.
 */
package persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zalnolor.incontrol.helpers.DateTimeHelper;

public final class OfflineMeterReadingDaoImpl implements OfflineMeterReadingDao {
    public final RoomDatabase database;
    public final DateTimeHelper dateTimeHelper = new DateTimeHelper();
    public final EntityInsertionAdapter<OfflineMeterReadingEntity> insertionAdapter;
    /**
     * Each SharedSQLiteStatement compiles its query once and lends it out through acquire, so
     * every caller must release what it acquired.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public OfflineMeterReadingDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Room builds its INSERT statement from createQuery and calls bind once for each entity it
        // inserts.
        this.insertionAdapter = new EntityInsertionAdapter<OfflineMeterReadingEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // A reading saved again under the same id replaces its row.
                return "INSERT OR REPLACE INTO `OfflineMeterReadingEntity` (`createdAt`,`json`,`meterReadingId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OfflineMeterReadingEntity entity) {
                // The creation time is stored as epoch milliseconds.
                if (entity.createdAt == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, dateTimeHelper.toEpochMillis(entity.createdAt));
                }
                // A null json is stored as NULL rather than passed to bindString.
                if (entity.json == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.json);
                }
                // The id goes to place three, matching the column order in createQuery.
                statement.bindString(3, entity.meterReadingId);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM OfflineMeterReadingEntity WHERE meterReadingId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM OfflineMeterReadingEntity";
            }
        };
    }
}
