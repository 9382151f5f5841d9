/*
 * Inserts one entity through the DAO's insertion adapter inside a transaction and returns null;
 * the finally block ends the transaction on every path, committing only when
 * setTransactionSuccessful was reached and otherwise rolling back while the exception propagates.
 */
package telvivik;

import java.util.concurrent.Callable;

public class InsertCallable implements Callable<Void> {

    public final TelviVikDaoImpl dao;
    public final TelviVikDataEntity entity;

    public InsertCallable(TelviVikDaoImpl telviVikDaoImpl, TelviVikDataEntity telviVikDataEntity) {
        dao = telviVikDaoImpl;
        entity = telviVikDataEntity;
    }

    public Void call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }
}
