/*
 * Saves one offline meter reading in a transaction through the DAO's insertion adapter, which
 * replaces a row with the same id.
 */
package persistence;

import java.util.concurrent.Callable;

public class InsertReadingTask implements Callable<Void> {
    public final OfflineMeterReadingDaoImpl dao;
    public final OfflineMeterReadingEntity entity;

    public InsertReadingTask(OfflineMeterReadingDaoImpl dao, OfflineMeterReadingEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Void call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(entity);
            dao.database.setTransactionSuccessful();
        } finally {
            // If insert throws, setTransactionSuccessful is skipped and ending the transaction
            // rolls it back.
            dao.database.endTransaction();
        }
        return null;
    }
}
