/*
 * Runs the DAO's shared delete-all statement inside a database transaction when called, and
 * returns null.
 */
package telvivik;

import java.util.concurrent.Callable;

public class DeleteAllCallable implements Callable<Void> {
    public final TelviVikDaoImpl dao;

    public DeleteAllCallable(final TelviVikDaoImpl telviVikDao) {
        dao = telviVikDao;
    }

    public Void call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            dao.database.endTransaction();
            dao.deleteAllStatement.release(statement);
            throw throwable;
        }
        dao.database.endTransaction();
        // frees the shared statement for the next use
        dao.deleteAllStatement.release(statement);
        return null;
    }
}
