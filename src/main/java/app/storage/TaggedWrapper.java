/*
 * Lets one class serve many roles: an integer kind picks which object sits in delegate, and each
 * method casts delegate to the type its role needs. The roles include onboarding preference reads
 * and writes, property tables for each identifier in a SQLite store, tree and model rows in
 * another database, a stack guarded by the wrapper's lock, a month-name table, and helpers for
 * views and overlays. Every role shares the one delegate field, so a wrapper must be built with
 * the constructor that sets the role before any of that role's methods is called. As a
 * Transformer.Function, apply either sends a gzip JSON POST and turns the HTTP reply into a
 * response, or groups cursor rows into a map. Identifiers pass through escapeQuotes before they
 * become table names.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.FrameLayout;

import common.AppContextHolder;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.firebase.encoders.EncodingException;
import com.helpshift.campaigns.models.PropertyValue;

import app.animation.content.PathEntry;

import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.MonthlyConsumptionDto;

import java.util.Optional;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.animation.utils.AppConfig;

import app.properties.ConversationStore;

import okhttp3.HttpUrl;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;
import org.threeten.bp.format.DateTimeFormatter;

import app.meterreading2.TutorialTarget;

import app.eventstore.Transformer;

import app.animation.keyframe.AnimatedValue;

import app.transport.cct.CctBackend;

import account.AnalyticsSendRequest;

import app.model2.MetricsSnapshot;
import app.model2.QuaraToTree;

import app.migration2.MigrationInfo;

import app.time2.CredentialStore;

import app.util.DateTimeUtils;

import app.meterreading.ReadingUtils;

import app.cysario.TrackingService;

import app.merge.AccountMergeCallbacks;

import de.zalnolor.incontrol.application.syvivo.profile.fragment.SyviVoProfileFragment;

import app.quarato.QuaraToDb;

import app.userdb.DatabaseHelper;

import d.AuthClient;
import app.support.NotificationTagHelper;

import consumption.ui.MonthLabels;

import installment.ContractView;

import transport.Encoding;

public class TaggedWrapper implements Transformer.Function, TutorialTarget {
    /**
     * Lazily filled by getInstance with a kind 0 wrapper, so that shared wrapper holds a
     * ValueCache.
     */
    public static TaggedWrapper instance;
    // Selects the role of this wrapper and thereby the type held in delegate.
    public final int kind;
    /**
     * Each accessor casts this to the type its kind stores, so calling a method meant for another
     * kind fails with a ClassCastException.
     */
    public Object delegate;
    /**
     * Kinds 2, 6, 8 and 14 get a list, a property store, a stack and the twelve German month
     * abbreviations; any other value, 0 included, gets a new ValueCache on the application
     * context.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.delegate = new ArrayList<>();
                return;
            case 6:
                this.delegate = new ConversationStore(AppContextHolder.appContext);
                return;
            case 8:
                this.delegate = new Stack();
                return;
            case 14:
                this.delegate = new String[]{"Jan", "Feb", "Mär", "Apr", "Mai", "Jun", "Jul", "Aug", "Sep", "Okt", "Nov", "Dez"};
                return;
            default:
                this.delegate = new ValueCache(AppContextHolder.appContext, 0);
                return;
        }
    }

    /**
     * Kind 16 keeps the tracking service; no method shown here reads it back.
     */
    public TaggedWrapper(TrackingService trackingService) {
        this.kind = 16;
        this.delegate = trackingService;
    }

    /**
     * Creates one QuaraToDb per process, shared by all such wrappers. Locking on the class
     * keeps two threads from each creating one.
     */
    public TaggedWrapper(Context context) {
        this.kind = 7;
        synchronized (QuaraToDb.class) {
            if (QuaraToDb.instance == null) {
                QuaraToDb.instance = new QuaraToDb(context);
            }
            this.delegate = QuaraToDb.instance;
        }
    }

    /**
     * Kind 19 holds the view through a WeakReference, which getScreenBounds expects; any other
     * kind, such as 11 from ofView, holds the view directly, as isChildOf expects.
     */
    public TaggedWrapper(View view, int i5) {
        this.kind = i5;
        // Only kind 19 wraps the view, so a kind 19 wrapper does not on its own keep the view from
        // being collected.
        if (i5 != 19) {
            this.delegate = view;
        } else {
            this.delegate = new WeakReference(view);
        }
    }

    public TaggedWrapper(CctBackend backend) {
        this.kind = 3;
        this.delegate = backend;
    }

    
    /**
     * Kind 1 keeps the group's overlay rather than the group, so removeFromOverlay acts on the
     * overlay.
     */
    public TaggedWrapper(ViewGroup viewGroup) {
        this.kind = 1;
        this.delegate = viewGroup.getOverlay();
    }

    public TaggedWrapper(FrameLayout frameLayout) {
        this.kind = 20;
        this.delegate = frameLayout;
    }

    public TaggedWrapper(HttpUrl httpUrl) {
        this.kind = 9;
        this.delegate = httpUrl;
    }

    public TaggedWrapper(SyviVoProfileFragment selvoVoScreen) {
        this.kind = 18;
        this.delegate = selvoVoScreen;
    }

    /**
     * Kind 5 stores the helper twice: delegate is what readLegacyProfile uses, and userDb is the
     * same object.
     */
    public TaggedWrapper(DatabaseHelper databaseHelper) {
        this.kind = 5;
        this.delegate = databaseHelper;
        this.userDb = databaseHelper;
    }

    /** Kind 5: the user database, as the profile migration reads it. */
    public Object userDb;

    public TaggedWrapper(ContractView contractView) {
        this.kind = 15;
        this.delegate = contractView;
    }

    public TaggedWrapper(SharedPreference sharedPreference) {
        this.kind = 17;
        this.delegate = sharedPreference;
    }

    public TaggedWrapper(AuthClient authClient) {
        this.kind = 13;
        this.delegate = authClient;
    }

    public TaggedWrapper(AccountMergeCallbacks accountMergeCallbacks) {
        this.kind = 12;
        this.delegate = accountMergeCallbacks;
    }

    /**
     * Kind 4 keeps a map that the default branch of apply fills with sets keyed by the id from
     * column 0.
     */
    public TaggedWrapper(Map map) {
        this.kind = 4;
        this.delegate = map;
    }

    /**
     * A null view fails with a NullPointerException whose message is "rootView"; a view that is
     * not a FrameLayout fails the cast with a ClassCastException.
     */
    public static TaggedWrapper fromRootView(View view) {
        Objects.requireNonNull(view, "rootView");
        return new TaggedWrapper((FrameLayout) view);
    }

    /**
     * Kind 11 keeps the view itself, so isChildOf can treat it as the possible ancestor.
     */
    public static TaggedWrapper ofView(View view) {
        return new TaggedWrapper(view, 11);
    }

    /**
     * Synchronized on the class, so two first callers cannot each create and publish a separate
     * instance.
     */
    public static synchronized TaggedWrapper getInstance() {
        if (instance == null) {
            instance = new TaggedWrapper(0);
        }
        return instance;
    }

    /**
     * Reads only the first tree row for the user's local id, then loads the intents stored under
     * that row's local_id and links them before building the tree. Returns null when the user has
     * no row or any step throws. The error is logged and not rethrown.
     */
    public QuaraToTree loadTreeForUser(AnalyticsSendRequest analyticsSendRequest) {
        QuaraToDb quaraToDb = (QuaraToDb) this.delegate;
        long userLocalId = analyticsSendRequest.localId;
        Objects.requireNonNull(quaraToDb);
        String[] selectionArgs = {String.valueOf(userLocalId)};
        QuaraToTree quaraToTree = null;
        Cursor cursor = null;
        try {
            // Unlike the write methods, this read does not lock quaraToDb.
            cursor = quaraToDb.helper.getReadableDatabase().query("si_tree_table", null, "user_local_id = ? ", selectionArgs, null, null, null);
            // With more than one row for the same user, only the first row the query returns is
            // used.
            if (cursor.moveToFirst()) {
                quaraToTree = quaraToDb.readTree(cursor, quaraToDb.linkIntents(quaraToDb.readIntents(cursor.getLong(cursor.getColumnIndex("local_id")))));
            }
        } catch (Exception e5) {
            CredentialStore.logError("Helpshift_SiDB", "Error in reading smart intent tree", e5);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return quaraToTree;
    }

    public String getWorkingPrice() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_WORKING_PRICE);
    }

    /**
     * The identifier is escaped before the table is created, so it must match the escaped name
     * that saveProperty and readProperty later derive from the same identifier.
     */
    public void initPropertyStorage(String str) {
        String strEscapeQuotes = escapeQuotes(str);
        // Locking on the store orders table creation with the other property reads and writes,
        // which lock the same object.
        synchronized (((ConversationStore) this.delegate)) {
            try {
                SQLiteDatabase writableDatabase = ((ConversationStore) this.delegate).getWritableDatabase();
                ((ConversationStore) this.delegate).createPropertyTable(writableDatabase, strEscapeQuotes);
            } catch (Exception e5) {
                CredentialStore.logError("Helpshift_PropertyDB", "Error initStorage", e5);
            }
        }
    }

    /**
     * Stores rather than removes: it inserts the model row for tree id j5, then its entries. It
     * returns true only when both inserts succeed.
     */
    public boolean deleteModel(long j5, MetricsSnapshot metricsSnapshot) {
        QuaraToDb quaraToDb = (QuaraToDb) this.delegate;
        boolean saved;
        // Holding the database lock keeps the insert and any rollback delete from interleaving
        // with other synchronized writers.
        synchronized (quaraToDb) {
            long modelId = quaraToDb.insertRow(quaraToDb.modelToValues(j5, metricsSnapshot), "si_models_table");
            saved = false;
            // An id of -1 is the failed-insert result here, so nothing further is written and
            // false is returned.
            if (modelId != -1L) {
                // Roll back the model row when its entries could not be stored.
                if (CredentialStore.isNullOrEmpty(quaraToDb.insertModelEntries(modelId, metricsSnapshot.entries))) {
                    quaraToDb.deleteModelById(modelId);
                } else {
                    saved = true;
                }
            }
        }
        return saved;
    }

    /**
     * Stores the user's tree and then its flattened intents under the new tree id. The tree row is
     * deleted again when the intents result is null or empty, so callers get false and no
     * half-written tree.
     */
    public boolean deleteTree(AnalyticsSendRequest analyticsSendRequest, QuaraToTree quaraToTree) {
        QuaraToDb quaraToDb = (QuaraToDb) this.delegate;
        boolean saved;
        synchronized (quaraToDb) {
            // treeToValues ties the row to the request's user, which is the user_local_id that
            // loadTreeForUser and deleteTreeAndModel query by.
            long treeId = quaraToDb.insertRow(quaraToDb.treeToValues(quaraToTree, analyticsSendRequest), "si_tree_table");
            saved = false;
            if (treeId != -1L) {
                // Roll back the tree row when its intents could not be stored.
                if (CredentialStore.isNullOrEmpty(quaraToDb.insertTreeIntents(treeId, quaraToDb.flattenIntents(quaraToTree.intents)))) {
                    quaraToDb.deleteTreeById(treeId);
                } else {
                    saved = true;
                }
            }
        }
        return saved;
    }

    public boolean isBruttoDefined() {
        return ((SharedPreference) this.delegate).isDefined(SharedPreference.ONBOARDING_IS_BRUTTO);
    }

    public boolean isConsumptionDefined() {
        return ((SharedPreference) this.delegate).isDefined(SharedPreference.ONBOARDING_CONSUMPTION);
    }

    /**
     * Synchronized on the wrapper like the other stack methods; the lock is reentrant, so peekItem
     * and popItem can call it while they already hold it.
     */
    public synchronized boolean isStackEmpty() {
        return ((Stack) this.delegate).isEmpty();
    }

    public boolean isHtValueDefined() {
        return ((SharedPreference) this.delegate).isDefined(SharedPreference.ONBOARDING_HT_VALUE);
    }

    /**
     * Two preferences decide the mode. When the equals-month-count flag is unset and an
     * installment count is stored, the count alone decides: a count of 11 gives false and a count
     * of 12 gives true.
     */
    public boolean isInstallmentsMode() {
        if (!((SharedPreference) this.delegate).isDefined(SharedPreference.ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT) && ((SharedPreference) this.delegate).isDefined(SharedPreference.ONBOARDING_INSTALLMENTS_COUNT)) {
            return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_INSTALLMENTS_COUNT).longValue() != 11;
        }
        // Reached when the flag is defined, or when neither value is stored; in that second case
        // the result depends on what getPreference returns for an unset key.
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT).booleanValue();
    }

    public boolean isNtValueDefined() {
        return ((SharedPreference) this.delegate).isDefined(SharedPreference.ONBOARDING_NT_VALUE);
    }

    /**
     * True when the wrapped view is a strict ancestor of the given view. It is false for a null
     * delegate, a delegate that is not a ViewGroup, or the view itself.
     */
    public boolean isChildOf(View view) {
        View viewGroup = (View) this.delegate;
        if (viewGroup == null || !(viewGroup instanceof ViewGroup) || viewGroup == view) {
            return false;
        }
        View viewGroup2 = view;
        // The walk stops at the first parent that is not a ViewGroup, such as the top of the
        // hierarchy, so only ancestors inside the view tree are compared.
        while (viewGroup2.getParent() instanceof ViewGroup) {
            if (viewGroup2.getParent() == viewGroup) {
                return true;
            }
            viewGroup2 = (ViewGroup) viewGroup2.getParent();
        }
        return false;
    }

    public boolean isStartDateDefined() {
        return ((SharedPreference) this.delegate).isDefined(SharedPreference.ONBOARDING_START_DATE);
    }

    /**
     * Both checks happen under one lock, so the top seen here cannot change between the null test
     * and the type test. An empty stack gives false.
     */
    public synchronized boolean isTopInstanceOf(Class cls) {
        Object objPeekItem = peekItem();
        return objPeekItem != null && cls.isInstance(objPeekItem);
    }

    /**
     * Returns null on an empty stack instead of letting Stack.pop throw EmptyStackException.
     */
    public synchronized Object popItem() {
        if (isStackEmpty()) {
            return null;
        }
        return ((Stack) this.delegate).pop();
    }

    /**
     * The type test and the pop run under the same lock, so no other thread can push or pop
     * between them. The object removed is the one that was tested.
     */
    public synchronized Object popIfInstance(Class cls) {
        if (!isTopInstanceOf(cls)) {
            return null;
        }
        return popItem();
    }

    /**
     * Builds the row that saveProperty writes: key, the value's string form, its type and its sync
     * status, with extras set to an empty string.
     */
    public ContentValues toContentValues(String str, PropertyValue propertyValue) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("key", str);
        contentValues.put("value", propertyValue.toString());
        contentValues.put("type", propertyValue.c());
        contentValues.put("sync_status", propertyValue.a());
        contentValues.put("extras", "");
        return contentValues;
    }

    public void removeFromOverlay(View view) {
        ((ViewGroupOverlay) this.delegate).remove(view);
    }

    /**
     * Replaces every apostrophe with a dollar sign, so "a'b" becomes "a$b"; a null argument throws
     * a NullPointerException.
     */
    public String escapeQuotes(String str) {
        return str.replace("'", "$");
    }

    public void setCurrentStep(String str) {
        ((SharedPreference) this.delegate).savePreference(SharedPreference.ONBOARDING_CURRENT_STEP, str);
    }

    public void setDoubleMeter(boolean z5) {
        ((SharedPreference) this.delegate).savePreference(SharedPreference.ONBOARDING_IS_DOUBLE_METER, z5);
    }

    /**
     * Upserts one property into the identifier's table; an empty key or identifier, or a null
     * value, returns without writing anything.
     */
    public void saveProperty(String key, PropertyValue value, String identifier) {
        if (TextUtils.isEmpty(key) || value == null || TextUtils.isEmpty(identifier)) {
            return;
        }
        String strEscapeQuotes = escapeQuotes(identifier);
        synchronized (((ConversationStore) this.delegate)) {
            try {
                SQLiteDatabase writableDatabase = ((ConversationStore) this.delegate).getWritableDatabase();
                String strTableNameFor = ((ConversationStore) this.delegate).tableNameFor(strEscapeQuotes);
                String[] strArr = {key};
                // When this lookup on key=? returns true the existing row is updated, otherwise a
                // new row is inserted, so one key holds at most one row from this path.
                if (CredentialStore.tableExists(writableDatabase, strTableNameFor, "key=?", strArr)) {
                    writableDatabase.update(strTableNameFor, toContentValues(key, value), "key=?", strArr);
                } else {
                    writableDatabase.insert(strTableNameFor, null, toContentValues(key, value));
                }
            } catch (Exception e5) {
                // Failures are logged with the key and value and swallowed, so callers cannot tell
                // a failed save from a successful one.
                CredentialStore.logError("Helpshift_PropertyDB", "Error setProperty key: " + key + ", value : " + value, e5);
            }
        }
    }

    /**
     * Sets one sync status on every listed key in a single transaction. A null or empty key array,
     * or an empty identifier, does nothing.
     */
    public void updateSyncStatus(Integer num, String[] strArr, String str) {
        if (strArr == null || strArr.length == 0 || TextUtils.isEmpty(str)) {
            return;
        }
        String strEscapeQuotes = escapeQuotes(str);
        synchronized (((ConversationStore) this.delegate)) {
            SQLiteDatabase writableDatabase = null;
            try {
                writableDatabase = ((ConversationStore) this.delegate).getWritableDatabase();
                writableDatabase.beginTransaction();
                // The placeholder count equals the number of keys, so each key binds to one
                // argument of the IN list.
                String str2 = "key in (" + CredentialStore.placeholders(strArr.length) + ")";
                ContentValues contentValues = new ContentValues();
                contentValues.put("sync_status", num);
                writableDatabase.update(((ConversationStore) this.delegate).tableNameFor(strEscapeQuotes), contentValues, str2, strArr);
                // Without this call, the endTransaction in finally rolls the update back, which is
                // what happens when update throws.
                writableDatabase.setTransactionSuccessful();
            } catch (Exception e6) {
                CredentialStore.logError("Helpshift_PropertyDB", "Error setSyncStatus for multiple keys", e6);
            } finally {
                try {
                    if (writableDatabase != null) {
                        // Guards the case where getWritableDatabase or beginTransaction threw, so
                        // there is no open transaction to end.
                        if (writableDatabase.inTransaction()) {
                            writableDatabase.endTransaction();
                        }
                    }
                } catch (Exception e5) {
                    CredentialStore.logError("Helpshift_PropertyDB", "Error setSyncStatus for multiple keys inside finally block", e5);
                }
            }
        }
    }

    /**
     * Stack.add returns true, and the method is synchronized like the other stack calls.
     */
    public synchronized boolean push(Object obj) {
        return ((Stack) this.delegate).add(obj);
    }

    /**
     * Transformer entry point. Any throwable, checked ones included, is rethrown unchanged through
     * sneakyThrow, since this method declares none.
     */
    @Override
    public Object apply(Object obj) {
        try {
            // Kind 3 performs the network request; every other kind falls to the cursor-grouping
            // branch, which needs a Map delegate as kind 4 sets.
            switch (this.kind) {
                case 3: {
                    CctBackend cctBackend = (CctBackend) this.delegate;
                    CctBackend.Request request = (CctBackend.Request) obj;
                    Objects.requireNonNull(cctBackend);
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // Connect timeout is fixed at 30000 ms, while the read timeout comes from the
                    // backend's own setting.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(cctBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so 301, 302 and 307 replies reach the check
                    // below and are handed back with their Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    try {
                        // Opening the output stream is what connects, so an unreachable or unknown
                        // host surfaces here and becomes a 500 response rather than an exception.
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                // The payload is encoded as JSON straight through gzip, matching
                                // the Content-Encoding header set above.
                                cctBackend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                            } catch (Throwable th5) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th6) {
                                }
                                throw th5;
                            }
                            // Closing the gzip stream writes its trailer, which the body needs to
                            // be complete before the response code is read.
                            gZIPOutputStream.close();
                        } catch (Throwable th8) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th9) {
                                }
                            }
                            throw th8;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e5) {
                        // ConnectException and UnknownHostException extend IOException, so they
                        // must be caught before the next clause or they would be reported as 400.
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e5);
                        return new CctBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e6) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e6);
                        return new CctBackend.Response(400, null, 0L);
                    }
                    // Errors raised from here on are not mapped to a status; they leave apply
                    // through sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: %d", responseCode);
                    Logging.i("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // For a redirect the wait is 0 and the URL comes from the Location header; a
                    // missing header makes the URL constructor throw.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new CctBackend.Response(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other status but 200, for example 503, is returned with no URL and a
                    // wait of 0, and the body is not read.
                    if (responseCode != 200) {
                        return new CctBackend.Response(responseCode, null, 0L);
                    }
                    InputStream inputStream = httpURLConnection.getInputStream();
                    CctBackend.Response response;
                    try {
                        // The body is unzipped only when the server names gzip as its
                        // Content-Encoding; otherwise the raw stream is parsed.
                        InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            // Only the next-request wait in milliseconds is kept from the parsed
                            // JSON body.
                            response = new CctBackend.Response(responseCode, null, LogResponse.fromJson(new BufferedReader(new InputStreamReader(gZIPInputStream))).getNextRequestWaitMillis());
                        } catch (Throwable th) {
                            if (gZIPInputStream != null) {
                                try {
                                    gZIPInputStream.close();
                                } catch (Throwable th2) {
                                }
                            }
                            throw th;
                        }
                        if (gZIPInputStream != null) {
                            gZIPInputStream.close();
                        }
                    } catch (Throwable th3) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable th4) {
                            }
                        }
                        throw th3;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                }
                // Reads every remaining row: column 0 is a long id, and columns 1 and 2 form one
                // entry that is added to that id's set. For example, rows (7, a, b) and (7, c, d)
                // give the key 7 a set of two entries.
                default: {
                    Map map = (Map) this.delegate;
                    Cursor cursor = (Cursor) obj;
                    Encoding encoding = Transformer.encoding;
                    // moveToNext starts from the cursor's current position, so rows the caller has
                    // already passed are not read.
                    while (cursor.moveToNext()) {
                        long j5 = cursor.getLong(0);
                        // The long is boxed to Long for the lookup, so keys must be stored as Long
                        // for later gets to match.
                        Set set = (Set) map.get(j5);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j5, set);
                        }
                        set.add(new Transformer.Entry(cursor.getString(1), cursor.getString(2), null));
                    }
                    // The result is the filled map, not the return value, which is null.
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Declared to return RuntimeException so this line can use throw, ending the path for
            // the compiler; the call itself throws before returning.
            throw sneakyThrow(thrown);
        }
    }

    public void addEntry(PathEntry pathEntry) {
        ((List) this.delegate).add(pathEntry);
    }

    /**
     * Applies the trim of each entry in turn, from the last added to the first, to the same path.
     */
    public void applyTrimPaths(Path path) {
        for (int size = ((List) this.delegate).size() - 1; size >= 0; size--) {
            PathEntry pathEntry = (PathEntry) ((List) this.delegate).get(size);
            ThreadLocal<PathMeasure> threadLocal = AppConfig.pathMeasure;
            // Null or locked entries are skipped and leave the path as it was.
            if (pathEntry != null && !pathEntry.locked) {
                // Start and end are percentages turned into fractions, so a trim start of 25
                // becomes 0.25.
                float fCurrentValue = ((AnimatedValue) pathEntry.trimStart).currentValue() / 100.0f;
                float fCurrentValue2 = ((AnimatedValue) pathEntry.trimEnd).currentValue() / 100.0f;
                // The offset is in degrees and becomes a fraction of a full turn, so 90 becomes
                // 0.25.
                float fCurrentValue3 = ((AnimatedValue) pathEntry.trimOffset).currentValue() / 360.0f;
                AppConfig.trimPath(path, fCurrentValue, fCurrentValue2, fCurrentValue3);
            }
        }
    }

    public void clearConsumptionAndPersons() {
        ((SharedPreference) this.delegate).removePreference(SharedPreference.ONBOARDING_CONSUMPTION);
        ((SharedPreference) this.delegate).removePreference(SharedPreference.ONBOARDING_PERSONS);
    }

    /**
     * Builds the display strings for one month row. When the month is the reference date's month
     * and its day of month is not 1, the range runs from the reference date to the month's end.
     * For the current month, when the current date is not the month's last day, it runs from the 1st
     * to the current date. Otherwise both range labels are null.
     */
    public MonthLabels buildMonthLabels(MonthlyConsumptionDto monthlyConsumptionDto2) {
        // The reference date decides the partial range first, and the current date is consulted
        // only when that case does not apply.
        Objects.requireNonNull((AuthClient) this.delegate);

        String strFormatDayAndMonthName = null;
        // The start label gets the same test as the branch below, so it is set only when the end
        // label is set as well.
        String strFormatDayOfMonth = (monthlyConsumptionDto2.month.equals(YearMonth.from(((AuthClient) this.delegate).referenceDate)) && !(((AuthClient) this.delegate).referenceDate.getDayOfMonth() == 1)) ? DateTimeUtils.formatDayOfMonth(Optional.of(((AuthClient) this.delegate).referenceDate)) : null;
        if (monthlyConsumptionDto2.month.equals(YearMonth.from(((AuthClient) this.delegate).referenceDate)) && !(((AuthClient) this.delegate).referenceDate.getDayOfMonth() == 1)) {
            Optional<LocalDate> optionalOf = Optional.of(YearMonth.from(((AuthClient) this.delegate).referenceDate).atEndOfMonth());

            strFormatDayAndMonthName = DateTimeUtils.formatDayAndMonthName(optionalOf);
        } else {
            Objects.requireNonNull((AuthClient) this.delegate);
            // Reached also for the reference month when the reference date falls on the 1st, since
            // that case does not count as partial.
            if (monthlyConsumptionDto2.month.equals(YearMonth.from(((AuthClient) this.delegate).currentDate))) {
                LocalDate localDate = ((AuthClient) this.delegate).currentDate;
                // If the current date is the 10th, the range runs from the 1st to the 10th; on the
                // last day of the month both labels are left null.
                if (!localDate.isEqual(YearMonth.from(localDate).atEndOfMonth())) {
                    strFormatDayOfMonth = DateTimeUtils.formatDayOfMonth(Optional.of(YearMonth.from(((AuthClient) this.delegate).currentDate).atDay(1)));
                    strFormatDayAndMonthName = DateTimeUtils.formatDayAndMonthName(Optional.of(((AuthClient) this.delegate).currentDate));
                } else {
                    strFormatDayOfMonth = null;
                }
            } else {
                strFormatDayOfMonth = null;
            }
        }
        // The month heading uses full German month names followed by the year.
        String strFormat = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMAN).format(monthlyConsumptionDto2.month);
        String strFormatDayOfMonth2 = DateTimeUtils.formatDayOfMonth(monthlyConsumptionDto2.interpolationPeriodStart);
        String strFormatDayAndMonthName2 = DateTimeUtils.formatDayAndMonthName(monthlyConsumptionDto2.interpolationPeriodEnd);
        // Interpolated and estimated consumption get no decimals, and the average below gets one.
        String strFormatOptionalDecimal = ReadingUtils.formatOptionalDecimal(monthlyConsumptionDto2.interpolatedConsumption, 0);
        String strFormatOptionalDecimal2 = ReadingUtils.formatOptionalDecimal(monthlyConsumptionDto2.estimatedConsumption, 0);
        Optional<Double> optional = monthlyConsumptionDto2.referenceConsumption;
        // An absent reference consumption gives a null label rather than a formatted zero.
        String strFormatDecimal = optional.isPresent() ? ReadingUtils.formatDecimal(optional.get().doubleValue(), 0) : null;
        String strFormatSignedDecimal = ReadingUtils.formatSignedDecimal(monthlyConsumptionDto2.deviationFromReference);
        String strFormatOptionalDecimal3 = ReadingUtils.formatOptionalDecimal(monthlyConsumptionDto2.averageConsumption, 1);
        return new MonthLabels(strFormat, strFormatDayOfMonth, strFormatDayAndMonthName, strFormatDayOfMonth2, strFormatDayAndMonthName2, strFormatOptionalDecimal, strFormatOptionalDecimal2, strFormatDecimal, strFormatSignedDecimal, strFormatOptionalDecimal3);
    }

    /**
     * Reads by column position: column 2, then column 1, are passed to PropertyValue's constructor
     * in that order, and column 3 is handed to h. Column 0, the key, is read by the caller.
     */
    public PropertyValue readPropertyValue(Cursor cursor) {
        PropertyValue propertyValue = new PropertyValue(cursor.getString(2), cursor.getString(1));
        propertyValue.h(cursor.getInt(3));
        return propertyValue;
    }

    /**
     * Removes the user's tree row and then the models stored under its id. It returns true only
     * when both deletions succeed; no tree row, an error, or either failure gives false.
     */
    public boolean deleteTreeAndModel(AnalyticsSendRequest analyticsSendRequest) {
        QuaraToDb quaraToDb = (QuaraToDb) this.delegate;
        boolean deleted;
        synchronized (quaraToDb) {
            boolean bothDeleted = true;
            String[] selectionArgs = new String[1];
            String userLocalId = String.valueOf(analyticsSendRequest.localId);
            deleted = false;
            selectionArgs[0] = userLocalId;
            Cursor cursor = null;
            try {
                cursor = quaraToDb.helper.getReadableDatabase().query("si_tree_table", null, "user_local_id = ? ", selectionArgs, null, null, null);
                if (cursor.moveToFirst()) {
                    long treeId = cursor.getLong(cursor.getColumnIndex("local_id"));
                    deleted = quaraToDb.deleteTreeById(treeId);
                    // When deleting the tree fails, the models are not touched.
                    if (deleted) {
                        if (!quaraToDb.deleteModelsForTree(treeId)) {
                            bothDeleted = false;
                        }
                    } else {
                        bothDeleted = false;
                    }
                    deleted = bothDeleted;
                }
            } catch (Exception e5) {
                CredentialStore.logError("Helpshift_SiDB", "Error in deleting the tree and model", e5);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return deleted;
    }

    /**
     * Looks up the legacy profile row whose identifier matches exactly and builds migration info
     * from the first such row. A null identifier, no row, or a logged error gives null.
     */
    public MigrationInfo readLegacyProfile(String str) {
        MigrationInfo migrationInfo = null;
        if (str == null) {
            return null;
        }
        DatabaseHelper databaseHelper = (DatabaseHelper) this.delegate;
        synchronized (databaseHelper) {
            Cursor cursorQuery = null;
            try {
                try {
                    cursorQuery = databaseHelper.helper.getReadableDatabase().query("legacy_profile_table", null, "identifier = ?", new String[]{str}, null, null, null);
                    // The cursor is closed on this success path and again in both failure paths,
                    // so each exit releases it once.
                    if (cursorQuery.moveToFirst()) {
                        migrationInfo = databaseHelper.readMigrationInfo(cursorQuery);
                    }
                    if (cursorQuery != null) {
                        cursorQuery.close();
                    }
                } catch (Exception e5) {
                    CredentialStore.logError("Helpshift_UserDB", "Error in reading legacy profile with identifier", e5);
                    if (cursorQuery != null) {
                        cursorQuery.close();
                    }
                }
            } catch (Throwable th) {
                if (cursorQuery != null) {
                    cursorQuery.close();
                }
                throw th;
            }
        }
        return migrationInfo;
    }

    /**
     * Returns the index of the abbreviation that exactly matches the given string, so "Mär" gives
     * 2. Case differs or null input throws IllegalArgumentException.
     */
    public int indexOfMonth(String str) {
        int i5 = 0;
        while (true) {
            String[] strArr = (String[]) this.delegate;
            if (i5 >= strArr.length) {
                throw new IllegalArgumentException("Start Month has to be valid");
            }
            if (strArr[i5].equals(str)) {
                return i5;
            }
            i5++;
        }
    }

    /**
     * Returns every key and value in the identifier's table. An empty identifier, an empty table
     * or a logged error gives null, not an empty map.
     */
    public HashMap<String, PropertyValue> getAllProperties(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String strEscapeQuotes = escapeQuotes(str);
        HashMap<String, PropertyValue> map = null;
        synchronized (((ConversationStore) this.delegate)) {
            Cursor cursor = null;
            try {
                try {
                    cursor = ((ConversationStore) this.delegate).getReadableDatabase().query(((ConversationStore) this.delegate).tableNameFor(strEscapeQuotes), null, null, null, null, null, null);
                    if (cursor.moveToFirst()) {
                        map = new HashMap<>();
                        while (!cursor.isAfterLast()) {
                            PropertyValue propertyValuereadPropertyValue = readPropertyValue(cursor);
                            // Column 0 is the key; if two rows shared a key, the later row would
                            // replace the earlier one.
                            map.put(cursor.getString(0), propertyValuereadPropertyValue);
                            cursor.moveToNext();
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e5) {
                    CredentialStore.logError("Helpshift_PropertyDB", "Error getAllProperties for identifier : " + str, e5);
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    cursor.close();
                }
                throw th;
            }
        }
        return map;
    }

    public String getBasePrice() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_BASE_PRICE);
    }

    /**
     * Gives the wrapped view's bounds in screen coordinates. If the view has been collected, an
     * empty Rect at the origin is returned.
     */
    public Rect getScreenBounds() {
        View view = (View) ((WeakReference) this.delegate).get();
        if (view != null) {
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            // A 100 by 50 view drawn at screen position (20, 300) yields the rect from (20, 300)
            // to (120, 350).
            rect.offsetTo(iArr[0], iArr[1]);
            return rect;
        }
        return new Rect();
    }

    public String getHtValue() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_HT_VALUE);
    }

    public String getInstallment() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_INSTALLMENT);
    }

    public boolean isBrutto() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_IS_BRUTTO).booleanValue();
    }

    public boolean isDoubleMeter() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_IS_DOUBLE_METER).booleanValue();
    }

    /**
     * Reads the first model row stored under tree id j5, or null when none exists or the read
     * fails. The failure is logged.
     */
    public MetricsSnapshot readModel(long j5) {
        QuaraToDb quaraToDb = (QuaraToDb) this.delegate;
        Objects.requireNonNull(quaraToDb);
        String[] selectionArgs = {String.valueOf(j5)};
        MetricsSnapshot metricsSnapshot = null;
        Cursor cursor = null;
        try {
            cursor = quaraToDb.helper.getReadableDatabase().query("si_models_table", null, "tree_local_id = ? ", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                metricsSnapshot = quaraToDb.readModel(cursor);
            }
        } catch (Exception e5) {
            CredentialStore.logError("Helpshift_SiDB", "Error in reading the search model ", e5);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return metricsSnapshot;
    }

    /**
     * Only a kind 9 wrapper prints its URL; every other kind uses Object's default text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                return ((HttpUrl) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * The index wraps modulo 12, so 13 gives "Feb". A negative index stays negative after % and
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getMonthName(int i5) {
        return ((String[]) this.delegate)[i5 % ((String[]) this.delegate).length];
    }

    public String getNtValue() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_NT_VALUE);
    }

    /**
     * The first argument is the property key and the second the identifier that names the table.
     * Either one empty returns null, as does a missing key or a logged read error.
     */
    public PropertyValue readProperty(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return null;
        }
        String strEscapeQuotes = escapeQuotes(str2);
        synchronized (((ConversationStore) this.delegate)) {
            Cursor cursor = null;
            PropertyValue propertyValuereadPropertyValue = null;
            try {
                SQLiteDatabase readableDatabase = ((ConversationStore) this.delegate).getReadableDatabase();
                String[] strArr = {str};
                // Same escaped table name as saveProperty uses, so a value written there for an
                // identifier is read back here.
                cursor = readableDatabase.query(((ConversationStore) this.delegate).tableNameFor(strEscapeQuotes), null, "key=?", strArr, null, null, null);
                if (cursor.moveToFirst()) {
                    propertyValuereadPropertyValue = readPropertyValue(cursor);
                }
            } catch (Exception e5) {
                CredentialStore.logError("Helpshift_PropertyDB", "Error getProperty key: " + str, e5);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return propertyValuereadPropertyValue;
        }
    }

    /**
     * The identifier is escaped the same way as for table names before the suffix is attached.
     */
    public String getSecondaryDataKey(String str) {
        return NotificationTagHelper.buildKey(escapeQuotes(str), "__hs_secondary_data");
    }

    public long getStartDate() {
        return ((SharedPreference) this.delegate).getPreference(SharedPreference.ONBOARDING_START_DATE).longValue();
    }

    /**
     * Returns the top item without removing it, or null on an empty stack. A null item pushed
     * earlier is therefore indistinguishable from an empty stack.
     */
    public synchronized Object peekItem() {
        if (isStackEmpty()) {
            return null;
        }
        return ((Stack) this.delegate).peek();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked at runtime, so the original throwable is
        // thrown as is, checked or not.
        throw (T) thrown;
    }
}
