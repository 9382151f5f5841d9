package app.http.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import convert.Converters;

import okhttp3.HttpUrl;

import org.threeten.bp.Instant;

import de.zalnolor.incontrol.api.util.HttpHeaderMap;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedResponseDao_Impl implements CachedResponseDao {
    public final RoomDatabase __db;

    public final a2.b_2<CachedResponse> __insertionAdapterOfCachedResponse;

    public final Converters __converters = new Converters(4);

    public final a2.e_2 __preparedStmtOfDeleteByRequestBody;

    public final a2.e_2 __preparedStmtOfClear;

    public CachedResponseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCachedResponse = new a2.b_2<CachedResponse>(__db) {
            @Override
            public String b() {
                // On a key conflict the existing row is replaced instead of the insert failing.
                // Placeholders 1 to 6 bind in this column order.
                return "INSERT OR REPLACE INTO `CachedResponse` (`requestUrl`,`requestMethod`,`requestHeaders`,`requestBodyJson`,`responseBodyJson`,`receivedAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(f2.f_2 stmt, CachedResponse entity) {
                final String _tmpFromHttpUrl = entity.url.toString();
                if (_tmpFromHttpUrl == null) {
                    stmt.a.bindNull(1);
                } else {
                    stmt.a.bindString(1, _tmpFromHttpUrl);
                }
                if (entity.method == null) {
                    stmt.a.bindNull(2);
                } else {
                    stmt.a.bindString(2, entity.method);
                }
                // Headers are stored as HttpHeaderMap.toString() with no null branch; find
                // compares the same text and reads it back through headerMapFromString, so both
                // forms must agree.
                final String _tmp;
                _tmp = entity.requestHeaders.toString();
                stmt.a.bindString(3, _tmp);
                if (entity.requestBodyJson == null) {
                    stmt.a.bindNull(4);
                } else {
                    stmt.a.bindString(4, entity.requestBodyJson);
                }
                if (entity.responseBodyJson == null) {
                    stmt.a.bindNull(5);
                } else {
                    stmt.a.bindString(5, entity.responseBodyJson);
                }
                // Read back with Instant.ofEpochMilli, so this long must be epoch milliseconds,
                // e.g. 1000 means one second after the epoch.
                final long _tmpToEpochMilli;
                _tmpToEpochMilli = entity.receivedAt.c0();
                stmt.a.bindLong(6, _tmpToEpochMilli);
            }
        };
        this.__preparedStmtOfDeleteByRequestBody = new a2.e_2(__db) {
            @Override
            public String b() {
                // The argument is matched against requestUrl, not the body. With LIKE, % and _ are
                // wildcards and ASCII case is ignored, e.g. '%/items%' removes every URL
                // containing /items.
                final String _query = "\n        DELETE FROM CachedResponse\n        WHERE requestUrl LIKE ?\n    ";
                return _query;
            }
        };
        this.__preparedStmtOfClear = new a2.e_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM CachedResponse";
                return _query;
            }
        };
    }

    @Override
    public void insert(final CachedResponse response) {
        // k runs in the finally block even if the insert throws; p is reached only on success.
        __db.e();
        __db.f();
        try {
            __insertionAdapterOfCachedResponse.e(response);
            __db.p();
        } finally {
            __db.k();
        }
    }

    @Override
    public CachedResponse find(final HttpUrl url, final String requestMethod,
            final HttpHeaderMap headers, final String requestBodyJson) {
        // IS rather than = lets a NULL method or body match a stored NULL. The newest receivedAt
        // wins: rows at 1000 and 2000 return the 2000 row.
        final String _sql = "\n        SELECT *\n        FROM CachedResponse\n        WHERE requestUrl IS ?\n            AND requestMethod IS ?\n            AND requestHeaders IS ?\n            AND requestBodyJson IS ?\n        ORDER BY receivedAt DESC\n        LIMIT 1\n        ";
        final a2.d_2 _statement = a2.d_2.c(_sql, 4);
        int _argIndex = 1;
        final String _tmpFromHttpUrl = url.toString();
        if (_tmpFromHttpUrl == null) {
            _statement.f(_argIndex);
        } else {
            _statement.m(_argIndex, _tmpFromHttpUrl);
        }
        _argIndex = 2;
        if (requestMethod == null) {
            _statement.f(_argIndex);
        } else {
            _statement.m(_argIndex, requestMethod);
        }
        _argIndex = 3;
        final String _tmp;
        _tmp = headers.toString();
        _statement.m(_argIndex, _tmp);
        _argIndex = 4;
        if (requestBodyJson == null) {
            _statement.f(_argIndex);
        } else {
            _statement.m(_argIndex, requestBodyJson);
        }
        __db.e();
        __db.f();
        try {
            final Cursor _cursor = c2.b_2.b(__db, _statement, false, null);
            try {
                final int _cursorIndexOfRequestUrl = e.b_2.h(_cursor, "requestUrl");
                final int _cursorIndexOfRequestMethod = e.b_2.h(_cursor, "requestMethod");
                final int _cursorIndexOfRequestHeaders = e.b_2.h(_cursor, "requestHeaders");
                final int _cursorIndexOfRequestBodyJson = e.b_2.h(_cursor, "requestBodyJson");
                final int _cursorIndexOfResponseBodyJson = e.b_2.h(_cursor, "responseBodyJson");
                final int _cursorIndexOfReceivedAt = e.b_2.h(_cursor, "receivedAt");
                final CachedResponse _result;
                // No matching row yields null rather than an exception.
                if (_cursor.moveToFirst()) {
                    final HttpUrl _tmpUrl;
                    final String _tmpFromHttpUrl_1;
                    _tmpFromHttpUrl_1 = _cursor.getString(_cursorIndexOfRequestUrl);
                    // Throws if the stored text is not a valid http or https URL.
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
                __db.p();
                return _result;
            } finally {
                // The cursor and statement are released even when mapping the row throws.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs in finally, so it also follows a failed query.
            __db.k();
        }
    }

    @Override
    public void deleteByRequestBody(final String matchRequestBodyLike) {
        __db.e();
        final f2.f_2 _stmt = __preparedStmtOfDeleteByRequestBody.a();
        // A NULL pattern makes LIKE yield NULL for every row, so nothing is deleted.
        if (matchRequestBodyLike == null) {
            _stmt.a.bindNull(1);
        } else {
            _stmt.a.bindString(1, matchRequestBodyLike);
        }
        __db.f();
        try {
            _stmt.c();
            __db.p();
        } finally {
            __db.k();
            // The statement is handed back in finally, after k, even when execution throws.
            __preparedStmtOfDeleteByRequestBody.c(_stmt);
        }
    }

    @Override
    public void clear() {
        __db.e();
        // Deletes every cached row, with no filter on age or URL.
        final f2.f_2 _stmt = __preparedStmtOfClear.a();
        __db.f();
        try {
            _stmt.c();
            __db.p();
        } finally {
            __db.k();
            __preparedStmtOfClear.c(_stmt);
        }
    }
}
