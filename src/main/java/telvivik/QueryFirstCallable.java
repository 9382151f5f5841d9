/*
 * Runs a Room query against the DAO's database and maps the first row, if any, to a
 * TelviVikDataEntity, returning null when the cursor is empty. Column positions are looked up by
 * name, so the query must select all nine named columns or getColumnIndexOrThrow throws. The
 * cursor is closed on every path, while the query object is released only when this callable is
 * finalized.
 */
package telvivik;

import android.database.Cursor;

import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck;

import java.util.concurrent.Callable;

public class QueryFirstCallable implements Callable<TelviVikDataEntity> {

    public final TelviVikDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public QueryFirstCallable(TelviVikDaoImpl telviVikDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = telviVikDaoImpl;
        this.query = roomSQLiteQuery;
    }

    public TelviVikDataEntity call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "suggestedInstallmentCheck");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "currentConsumptionDataJson");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "telviVikForecastDataJson");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "calculatedCostDataJson");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "installmentCheckDataJson");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readingDate");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contractNumber");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readingAmount");
            TelviVikDataEntity entity = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                // The column holds the enum's ordinal: a stored 1 yields
                // SuggestedInstallmentCheck.values()[1], and a value outside the enum's range
                // throws ArrayIndexOutOfBoundsException.
                int columnIndexOrdinal = cursor.getInt(columnIndex2);
                entity = new TelviVikDataEntity(SuggestedInstallmentCheck.values()[columnIndexOrdinal], cursor.getString(columnIndex3), cursor.getString(columnIndex4), cursor.getString(columnIndex5), cursor.getString(columnIndex6), cursor.getString(columnIndex7), cursor.getString(columnIndex8), cursor.getString(columnIndex9));
                // The id is not a constructor argument, so it is assigned on the object after
                // construction.
                entity.id = cursor.getLong(columnIndex);
            }
            return entity;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.release();
    }
}
