/*
 * Deletes the offline meter reading with one id, in a transaction, through the DAO's shared
 * delete-by-id statement.
 */
package persistence;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteReadingTask implements Callable<Void> {
    public final OfflineMeterReadingDaoImpl dao;
    public final String id;

    public DeleteReadingTask(OfflineMeterReadingDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Void call() {
        SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
        // Null binds NULL, and since "meterReadingId = NULL" is never true in SQL, no row is
        // deleted then.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Runs even when the delete throws, so the transaction closes uncommitted and the
            // statement is still handed back.
            dao.database.endTransaction();
            dao.deleteByIdStatement.release(statement);
        }
        return null;
    }
}
