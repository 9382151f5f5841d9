/*
 * Deletes every stored offline meter reading in one transaction, borrowing the DAO's shared
 * delete-all statement.
 */
package persistence;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class ClearReadingsTask implements Callable<Void> {
    public final OfflineMeterReadingDaoImpl dao;

    public ClearReadingsTask(OfflineMeterReadingDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Void call() {
        SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction, which commits only if the update got through, and releases the
            // statement for reuse.
            dao.database.endTransaction();
            dao.deleteAllStatement.release(statement);
        }
        return null;
    }
}
