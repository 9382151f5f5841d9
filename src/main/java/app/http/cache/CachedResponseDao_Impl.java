/*
 * Stores and looks up cached HTTP responses in the CachedResponse table through Room. insert
 * writes a row of request URL, method, header text, request and response JSON and receive time,
 * and find reads back the newest row whose four request columns match. deleteByRequestBody and
 * clear remove rows. Each method first asserts it is not in a suspending transaction and then runs
 * its statement inside its own transaction. Writes store URLs and header maps as their toString
 * text and receivedAt as epoch milliseconds, and find converts these back in the same forms.
 */
package app.http.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import convert.Converters;

import okhttp3.HttpUrl;

import org.threeten.bp.Instant;

import de.zalnolor.incontrol.api.util.HttpHeaderMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedResponseDao_Impl implements CachedResponseDao {
    public final RoomDatabase __db;

    // Supplies the INSERT statement and binds one entity's six columns in the order of its column
    // list.
    public final EntityInsertionAdapter<CachedResponse> __insertionAdapterOfCachedResponse;

    // Only find uses this, to turn stored header text back into an HttpHeaderMap. Writes use
    // toString instead.
    public final Converters __converters = new Converters();

    // One compiled DELETE statement reused across calls: acquire hands it out and release returns
    // it.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByRequestBody;

    public final SharedSQLiteStatement __preparedStmtOfClear;

    public CachedResponseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedResponse = new EntityInsertionAdapter<CachedResponse>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that breaks a unique constraint replace the existing row
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `CachedResponse` (`requestUrl`,`requestMethod`,`requestHeaders`,`requestBodyJson`,`responseBodyJson`,`receivedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CachedResponse entity) {
                // Bind indexes 1 to 6 follow the column list in createQuery, so moving a column
                // there means moving its bind here.
                final String _tmpFromHttpUrl = entity.getRequestUrl().toString();
                if (_tmpFromHttpUrl == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmpFromHttpUrl);
                }
                if (entity.getRequestMethod() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getRequestMethod());
                }
                final String _tmp;
                _tmp = entity.getRequestHeaders().toString();
                // Header text is bound without a null check. It is the exact string that find
                // later compares with IS.
                stmt.bindString(3, _tmp);
                if (entity.getRequestBodyJson() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getRequestBodyJson());
                }
                if (entity.getResponseBodyJson() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getResponseBodyJson());
                }
                final long _tmpToEpochMilli;
                // An Instant one second after the epoch is stored as 1000, and find turns it back
                // with Instant.ofEpochMilli.
                _tmpToEpochMilli = entity.getReceivedAt().toEpochMilli();
                stmt.bindLong(6, _tmpToEpochMilli);
            }
        };
        this.__preparedStmtOfDeleteByRequestBody = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The argument is a LIKE pattern on requestUrl, not on a body column, so callers
                // supply their own wildcards.
                final String _query = "\n        DELETE FROM CachedResponse\n        WHERE requestUrl LIKE ?\n    ";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM CachedResponse";
                return _query;
            }
        };
    }

    @Override
    public void insert(final CachedResponse response) {
        // endTransaction runs in the finally block even if the insert throws; setTransactionSuccessful
        // is reached only on success.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCachedResponse.insert(response);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CachedResponse find(final HttpUrl url, final String requestMethod,
            final HttpHeaderMap headers, final String requestBodyJson) {
        // IS instead of = lets NULL match NULL: a row saved with no request body matches a call
        // with a null requestBodyJson, whereas = would yield NULL and match nothing. When several
        // rows match, only the one with the latest receivedAt is returned.
        final String _sql = "\n        SELECT *\n        FROM CachedResponse\n        WHERE requestUrl IS ?\n            AND requestMethod IS ?\n            AND requestHeaders IS ?\n            AND requestBodyJson IS ?\n        ORDER BY receivedAt DESC\n        LIMIT 1\n        ";
        // The 4 is the number of placeholders. The inner finally hands the query back through
        // release.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        final String _tmpFromHttpUrl = url.toString();
        if (_tmpFromHttpUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmpFromHttpUrl);
        }
        _argIndex = 2;
        if (requestMethod == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, requestMethod);
        }
        _argIndex = 3;
        final String _tmp;
        // This must give the same text that insert stored. Two header maps with equal content but
        // different printed text do not match.
        _tmp = headers.toString();
        _statement.bindString(_argIndex, _tmp);
        _argIndex = 4;
        if (requestBodyJson == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, requestBodyJson);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "requestUrl");
                final int _cursorIndexOfRequestMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "requestMethod");
                final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders");
                final int _cursorIndexOfRequestBodyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBodyJson");
                final int _cursorIndexOfResponseBodyJson = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBodyJson");
                final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedAt");
                final CachedResponse _result;
                // If no row matches, moveToFirst is false and find returns null.
                if (_cursor.moveToFirst()) {
                    final HttpUrl _tmpUrl;
                    final String _tmpFromHttpUrl_1;
                    _tmpFromHttpUrl_1 = _cursor.getString(_cursorIndexOfRequestUrl);
                    // HttpUrl.get throws IllegalArgumentException if the stored text is not a
                    // valid http or https URL.
                    _tmpUrl = HttpUrl.Companion.get(_tmpFromHttpUrl_1);
                    final String _tmpMethod;
                    _tmpMethod = _cursor.getString(_cursorIndexOfRequestMethod);
                    final HttpHeaderMap _tmpRequestHeaders;
                    final String _tmpFromJson;
                    _tmpFromJson = _cursor.getString(_cursorIndexOfRequestHeaders);
                    _tmpRequestHeaders = __converters.headerMapFromString(_tmpFromJson);
                    final String _tmpRequestBodyJson;
                    _tmpRequestBodyJson = _cursor.getString(_cursorIndexOfRequestBodyJson);
                    final String _tmpResponseBodyJson;
                    _tmpResponseBodyJson = _cursor.getString(_cursorIndexOfResponseBodyJson);
                    final Instant _tmpReceivedAt;
                    final long _tmpFromEpochMilli;
                    _tmpFromEpochMilli = _cursor.getLong(_cursorIndexOfReceivedAt);
                    _tmpReceivedAt = Instant.ofEpochMilli(_tmpFromEpochMilli);
                    _result = new CachedResponse(_tmpUrl,_tmpMethod,_tmpRequestHeaders,_tmpRequestBodyJson,_tmpResponseBodyJson,_tmpReceivedAt);
                } else {
                    _result = null;
                }
                // The read transaction is marked successful before returning. The cursor and query
                // close in the inner finally, and the transaction ends in the outer one.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByRequestBody(final String matchRequestBodyLike) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByRequestBody.acquire();
        if (matchRequestBodyLike == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, matchRequestBodyLike);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is handed back in finally, after endTransaction, even when execution throws.
            __preparedStmtOfDeleteByRequestBody.release(_stmt);
        }
    }

    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClear.release(_stmt);
        }
    }
}
