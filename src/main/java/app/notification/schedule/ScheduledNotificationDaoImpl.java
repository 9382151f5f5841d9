/*
 * Stores scheduled notifications in the Room table `scheduled_notifications` and reads them back
 * as ScheduledNotificationEntity objects. Writes go through two Room adapters built in the
 * constructor: the insert adapter turns an entity into a row and the delete adapter matches a row
 * by id. The schedule time is stored as LocalDateTime text and the PersistableBundle as Gson JSON.
 * Reads turn that text back with LocalDateTime.parse and JsonBundleParser. Insert and delete each
 * run in their own transaction, while each read acquires a pooled RoomSQLiteQuery and releases it
 * in a finally block.
 */
package app.notification.schedule;

import android.database.Cursor;
import android.os.PersistableBundle;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDateTime;

public final class ScheduledNotificationDaoImpl implements NotificationDaoProvider {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ScheduledNotificationEntity> insertionAdapter;
    /**
     * Used only on the read path; writes build their JSON with a new Gson instance, so both sides
     * must agree on the JSON layout.
     */
    public final JsonBundleParser jsonBundleParser = new JsonBundleParser();
    public final EntityDeletionOrUpdateAdapter<ScheduledNotificationEntity> deletionAdapter;

    public ScheduledNotificationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ScheduledNotificationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means inserting an entity whose id already exists overwrites
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `scheduled_notifications` (`id`,`scheduleTime`,`notification`,`notificationDataProviderName`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ScheduledNotificationEntity scheduledNotificationEntity) {
                // Bind indexes 1 to 4 follow the column order in createQuery, so adding or
                // reordering a column means changing both together.
                supportSQLiteStatement.bindLong(1, scheduledNotificationEntity.id);
                LocalDateTime localDateTime = scheduledNotificationEntity.scheduleTime;
                String str = null;
                // LocalDateTime.toString yields ISO-8601 text, which LocalDateTime.parse in
                // findById and findAll reads back; a null time is stored as SQL NULL.
                String localDateTime2 = localDateTime != null ? localDateTime.toString() : null;
                if (localDateTime2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, localDateTime2);
                }
                PersistableBundle persistableBundle = scheduledNotificationEntity.notification;
                // The bundle is stored as a JSON object of its key/value pairs
                HashMap hashMap = new HashMap();
                // The bundle must not be null, since keySet is called on it directly; an empty
                // bundle is stored as the JSON object {}.
                for (String str2 : persistableBundle.keySet()) {
                    hashMap.put(str2, persistableBundle.get(str2));
                }
                String json = new Gson().toJson(hashMap);
                supportSQLiteStatement.bindString(3, json);
                // str ends up equal to the provider name or null, so a missing name is stored as
                // SQL NULL.
                String str3 = scheduledNotificationEntity.notificationDataProviderName;
                if (str3 != null) {
                    str = str3;
                }
                if (str == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ScheduledNotificationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `scheduled_notifications` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ScheduledNotificationEntity scheduledNotificationEntity) {
                // Only the id is bound, so deletion ignores every other field of the entity passed
                // in.
                supportSQLiteStatement.bindLong(1, scheduledNotificationEntity.id);
            }
        };
    }

    @Override // app.notification.schedule.NotificationDaoProvider
    public final void insert(final ScheduledNotificationEntity scheduledNotificationEntity) {
        // Room's guard against running this blocking call while a suspending transaction is open.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(scheduledNotificationEntity);
            // Marking success before endTransaction commits the write; if insert throws, this line
            // is skipped and endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.notification.schedule.NotificationDaoProvider
    public final void delete(final ScheduledNotificationEntity scheduledNotificationEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final EntityDeletionOrUpdateAdapter<ScheduledNotificationEntity> entityDeletionAdapter = this.deletionAdapter;
            // The delete statement is taken from the adapter's pool and returned in the finally
            // block even when the delete throws.
            SupportSQLiteStatement acquire = entityDeletionAdapter.acquire();
            try {
                acquire.bindLong(1, scheduledNotificationEntity.id);
                // Deleting an id that has no row changes nothing and raises no error.
                acquire.executeUpdateDelete();
            } finally {
                entityDeletionAdapter.release(acquire);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.notification.schedule.NotificationDaoProvider
    public final ScheduledNotificationEntity findById(int i) {
        ScheduledNotificationEntity scheduledNotificationEntity;
        // The bound value is an integer, so the pattern holds no wildcards and matches the row
        // whose id reads the same as text.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM scheduled_notifications WHERE id LIKE ? ", 1);
        acquire.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        // false asks for a cursor that is not copied into memory, and null means the query has no
        // cancellation signal.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the table lacks that column, so
            // schema and DAO must agree.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "scheduleTime");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "notification");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "notificationDataProviderName");
            // Only the first matching row is read; when no row matches, the method returns null
            // instead of throwing.
            if (query.moveToFirst()) {
                int i2 = query.getInt(columnIndex);
                String string = query.getString(columnIndex2);
                // A NULL schedule time stays null instead of being parsed.
                LocalDateTime localDateTime = string != null ? LocalDateTime.parse(string) : null;
                PersistableBundle jsonToBundle = this.jsonBundleParser.jsonToBundle(query.getString(columnIndex3));
                String string2 = query.getString(columnIndex4);
                scheduledNotificationEntity = new ScheduledNotificationEntity(i2, localDateTime, jsonToBundle, string2);
            } else {
                scheduledNotificationEntity = null;
            }
            return scheduledNotificationEntity;
        } finally {
            // The cursor is closed and the query returned to Room's pool on every path, including
            // exceptions from parsing.
            query.close();
            acquire.release();
        }
    }

    @Override // app.notification.schedule.NotificationDaoProvider
    public final List<ScheduledNotificationEntity> findAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from scheduled_notifications", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "scheduleTime");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "notification");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "notificationDataProviderName");
            // The list is sized to the row count up front; an empty table gives an empty list, not
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int i = query.getInt(columnIndex);
                String string = query.getString(columnIndex2);
                LocalDateTime localDateTime = null;
                if (string != null) {
                    localDateTime = LocalDateTime.parse(string);
                }
                PersistableBundle jsonToBundle = this.jsonBundleParser.jsonToBundle(query.getString(columnIndex3));
                String string2 = query.getString(columnIndex4);
                arrayList.add(new ScheduledNotificationEntity(i, localDateTime, jsonToBundle, string2));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
