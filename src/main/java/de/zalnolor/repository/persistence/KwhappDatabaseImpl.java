package de.zalnolor.repository.persistence;

import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.RoomDatabase;

import database.KwhappDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;

/**
 * instance is volatile, so a database published by one thread is seen by the others. executor runs
 * queued work one task at a time.
 */
public abstract class KwhappDatabaseImpl extends RoomDatabase implements KwhappDatabase {

    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static volatile KwhappDatabase instance = null;

    @Override
    public void close() {
        // Closing an already closed database does nothing.
        if (isOpen()) {
            // Holding the write side of mCloseLock keeps out anyone holding its read side while
            // the helper closes.
            Lock lock = mCloseLock.writeLock();
            try {
                lock.lock();
                // Stop multi-instance invalidation before closing the open helper
                InvalidationTracker tracker = this.mInvalidationTracker;
                MultiInstanceInvalidationClient client = tracker.mMultiInstanceInvalidationClient;
                if (client != null) {
                    // compareAndSet lets the client's task be queued at most once.
                    if (client.mStopped.compareAndSet(false, true)) {
                        client.mExecutor.execute(client.m);
                    }
                    // Clearing the reference makes a later close skip this block.
                    tracker.mMultiInstanceInvalidationClient = null;
                }
                mOpenHelper.close();
            } finally {
                lock.unlock();
            }
        }
    }
}
