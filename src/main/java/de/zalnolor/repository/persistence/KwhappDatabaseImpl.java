package de.zalnolor.repository.persistence;

import androidx.room.RoomDatabase;

import database.KwhappDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * instance is volatile, so a database published by one thread is seen by the others. executor runs
 * queued work one task at a time.
 */
public abstract class KwhappDatabaseImpl extends RoomDatabase implements KwhappDatabase {

    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static volatile KwhappDatabase instance = null;

    @Override
    public void close() {
        // RoomDatabase.close() does nothing on a closed database; otherwise it holds the write side
        // of its close lock, stops multi-instance invalidation and closes the open helper.
        super.close();
    }
}
