/*
 * Runs a Room query and returns the integer in the first column of its first row. An empty cursor
 * and a NULL value there both throw EmptyResultSetException naming the query's SQL instead of
 * returning null. The cursor closes on every path; the query is released on finalization.
 */
package telvivik;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

public class QueryFirstIntCallable implements Callable<Integer> {
    public final TelviVikDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public QueryFirstIntCallable(TelviVikDaoImpl telviVikDao, androidx.room.RoomSQLiteQuery roomQuery) {
        dao = telviVikDao;
        query = roomQuery;
    }

    public Integer call() throws Exception {
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        try {
            Integer integer = null;
            // A first-row value of NULL is treated the same as no row at all.
            if (cursor.moveToFirst() && !cursor.isNull(0))
                integer = cursor.getInt(0);
            if (integer == null)
                throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
            return integer;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
