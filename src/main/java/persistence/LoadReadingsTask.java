/*
 * Runs a Room query on the offline reading table and turns each row into an
 * OfflineMeterReadingEntity, keeping the cursor's order.
 */
package persistence;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.LocalDateTime;

public class LoadReadingsTask implements Callable<List<OfflineMeterReadingEntity>> {
    public final OfflineMeterReadingDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LoadReadingsTask(OfflineMeterReadingDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<OfflineMeterReadingEntity> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // before any row is read.
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "json");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meterReadingId");
            List<OfflineMeterReadingEntity> entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Turns epoch milliseconds back into a LocalDateTime with the DAO's helper; a NULL
                // column gives a null creation time.
                LocalDateTime createdAt = cursor.isNull(createdAtIndex) ? null : dao.dateTimeHelper.toLocalDateTime(cursor.getLong(createdAtIndex));
                entities.add(new OfflineMeterReadingEntity(cursor.getString(jsonIndex), cursor.getString(idIndex), createdAt));
            }
            return entities;
        } finally {
            cursor.close();
            // Closing the cursor and releasing the query happen even if reading fails; release
            // hands the query back to Room's pool of query objects.
            query.release();
        }
    }
}
