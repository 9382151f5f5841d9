/*
 * Keeps a bounded table of log messages. Each addMessage call runs under a class-wide lock and
 * inside one transaction: it drops one row once the table holds 100 or more, then inserts the
 * mapped message. Every failure is swallowed, so callers never learn whether a message was stored.
 */
package app.logging;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import mappers.LogMessageMapper;

import model.StringBundle;

/**
 * Buffers log messages in the LOG_MESSAGES table.
 */
public class LogMessageStore implements LogMessage {

    /**
     * Static, so every instance, even ones on different database files, is serialized through this
     * one lock.
     */
    public static final Object lock = new Object();
    private static final int MAX_LOG_MESSAGE_COUNT = 100;

    public LogDatabaseHelper helper;

    public LogMessageStore(Context context, String databaseName) {
        helper = new LogDatabaseHelper(context, databaseName);
    }

    /**
     * Adds a message to the database. Also checks if the message queue is full.
     *
     * @param message The message to buffer
     */
    @Override
    public void addMessage(StringBundle message) {
        synchronized (lock) {
            SQLiteDatabase database = null;
            Cursor countCursor = null;
            try {
                database = helper.getWritableDatabase();
                database.beginTransaction();

                boolean deleteAllRecords = false;
                try {
                    countCursor = database.rawQuery("SELECT rowid FROM LOG_MESSAGES", null);
                    // Trims only one row per insert. At 100 rows, one is removed and the new
                    // message brings the count back to 100, but a table already holding 105 rows
                    // stays at 105.
                    if (countCursor != null && countCursor.getCount() >= MAX_LOG_MESSAGE_COUNT) {
                        countCursor.moveToFirst();
                        int messageId = countCursor.getInt(0);
                        database.delete("LOG_MESSAGES", "rowid = ?", new String[]{String.valueOf(messageId)});
                    }
                } catch (Exception e) {
                    e.getMessage();
                    // The oldest entry could not be removed, so the whole table is cleared instead
                    deleteAllRecords = true;
                }

                if (deleteAllRecords) {
                    database.delete("LOG_MESSAGES", null, null);
                }

                ContentValues messageContent = LogMessageMapper.toContentValues(message);
                database.insert("LOG_MESSAGES", null, messageContent);
                // Only reached if nothing above threw; otherwise endTransaction rolls back the
                // deletions as well.
                database.setTransactionSuccessful();
            } catch (Exception exc) {
            } finally {
                try {
                    // Guarded because database is still null when getWritableDatabase itself
                    // failed.
                    database.endTransaction();
                } catch (Exception e) {
                }
                if (countCursor != null) {
                    countCursor.close();
                }
            }
        }
    }
}
