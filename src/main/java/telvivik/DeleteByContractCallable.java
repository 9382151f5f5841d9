/*
 * Executes the DAO's shared delete-by-contract statement with the contract number bound as its
 * only argument, inside a database transaction, and returns null.
 */
package telvivik;

import java.util.concurrent.Callable;

public class DeleteByContractCallable implements Callable<Void> {
    public final TelviVikDaoImpl dao;
    public final String contractNumber;

    public DeleteByContractCallable(final TelviVikDaoImpl telviVikDao, final String contractNumber) {
        dao = telviVikDao;
        this.contractNumber = contractNumber;
    }

    public Void call() throws Exception {
        androidx.sqlite.db.SupportSQLiteStatement statement = dao.deleteByContractStatement.acquire();
        String linkNumber = contractNumber;
        // A null contract number is bound as SQL NULL rather than skipped, so argument 1 is always
        // set before execution.
        if (linkNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, linkNumber);
        }
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            dao.database.endTransaction();
            dao.deleteByContractStatement.release(statement);
            throw throwable;
        }
        dao.database.endTransaction();
        // frees the shared statement for the next use
        dao.deleteByContractStatement.release(statement);
        return null;
    }
}
