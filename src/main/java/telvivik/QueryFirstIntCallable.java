package telvivik;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

public class QueryFirstIntCallable implements Callable<Integer> {
    public final TelviVikDaoImpl dao;
    public final a2.d_2 query;

    public QueryFirstIntCallable(TelviVikDaoImpl telviVikDao, a2.d_2 roomQuery) {
        dao = telviVikDao;
        query = roomQuery;
    }

    public Integer call() throws Exception {
        Cursor cursor = c2.b_2.b(dao.database, query, false, null);
        try {
            Integer integer = null;
            // No row and a SQL NULL in the first column both end in the exception below, so call()
            // never returns null.
            if (cursor.moveToFirst() && !cursor.isNull(0))
                integer = cursor.getInt(0);
            if (integer == null)
                throw new EmptyResultSetException("Query returned empty result set: " + query.a);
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
