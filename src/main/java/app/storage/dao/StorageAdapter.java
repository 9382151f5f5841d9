/*
 * Wraps one object at a time in the field target and casts it to a different type in each method.
 * The constructor used decides which methods can work: for example, isNetworkConnected needs the
 * int constructor with 7, and the session methods need the int and ModuleHandle constructor with
 * 6. Calling a method on an instance built for another type fails its cast. The session methods
 * convert Session objects to and from rows of the "sessions" table. The profile methods read rows
 * of the "profiles" table.
 */
package app.storage.dao;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import core.AppContextHolder;

import ui.barchart.BarChartHost;

import com.helpshift.account.dao.ProfileDTO;

import de.zalnolor.incontrol.application.consumption.monthly_consumption_tile.MonthlyConsumptionTile;
import de.zalnolor.incontrol.application.syvivo.CommonContract;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;

import modules.ModuleHandle;

import session.Session;

import sessionsync.SyncStatus;

import java.util.Optional;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import sessiondb.DatabaseHelper;

import transport.Encoding;

import org.threeten.bp.LocalDate;

import app.contracts2.Contract;

import eventstore.EventStore;
import eventstore.StoreOperation;

import callbacks.SnackbarCallback;

import x7.ChecksumProvider;

import app.presentation.WizardView;

import app.time2.CredentialStore;

import app.util.DateTimeUtils;

import paint.PaintFactory;

import cache.AutoClearedValues;

import ui.pokerchip.PokerChipOverlay;

import wrapper.ContractHolder;

import app.meterreading.view.MeterReadingView2;

public class StorageAdapter implements progress.ProgressTracker.Listener, EventStore.Producer, SnackbarCallback {

    public static volatile StorageAdapter sharedInstance = null;
    public static StorageAdapter instance = null;

    /**
     * Needs the ImageView constructor. Scales target from 0 to 1 on both axes together over 500 ms
     * with overshoot. The two counts are ignored.
     */
    @Override
    public void onEnter(int current, int total) {
        ImageView fab = (ImageView) target;
        ObjectAnimator sx = ObjectAnimator.ofFloat(fab, View.SCALE_X, new float[]{0f, 1f});
        ObjectAnimator sy = ObjectAnimator.ofFloat(fab, View.SCALE_Y, new float[]{0f, 1f});

        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(500);
        set.playTogether(sx, sy);
        set.start();
    }

    @Override
    public void onExit(int current, int total) {}

    /**
     * Holds the constructor argument, or an object built from it; each method casts it to the type
     * that method needs.
     */
    public Object target;

    /** The map that the worker-factory builder fills: target, from the int constructor. */
    public Object map;

    /** The wizard, from the WizardView constructor. */
    public Object primary;

    /** The contract holder, from the ContractHolder constructor. */
    public Object source;

    /** The new-invoice store, from the PaintFactory constructor. */
    public Object store;

    /** The meter reading screen, from the MeterReadingView2 constructor. */
    public Object view;

    public StorageAdapter(SQLiteDatabase database) {
        this.target = database;
    }

    public StorageAdapter(BarChartHost target) {
        this.target = target;
    }

    /**
     * Needs the SQLiteDatabase constructor. It begins a transaction and returns null; nothing here
     * ends that transaction.
     */
    @Override
    public Object produce() {
        SQLiteDatabase database = (SQLiteDatabase) this.target;
            
        Encoding requestURI = EventStore.ENCODING;

        database.beginTransaction();
        return null;
    }

    /**
     * A value of 7 stores the ConnectivityManager used by isNetworkConnected. Any other value
     * stores the ProfileDatabase read by fetchProfiles.
     */
    public StorageAdapter(Context context, int i) {
        if (i != 7) {
            this.target = new profiledb.ProfileDatabase(context, new profiledb.ProfileDatabaseConfig(0), 0);
            return;
        }
        this.target = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The same PaintFactory goes into target, which hasEntry reads, and into store.
     */
    public StorageAdapter(PaintFactory target) {
        this.target = target;
        this.store = target;
    }

    public boolean hasEntry(String key) {
        return ((PaintFactory)target).getKeys().contains(key);
    }

    /**
     * 6 stores the DatabaseHelper used by the session methods. 8 and 9 leave target null. Any
     * other value stores an empty ArrayDeque. The handle is ignored.
     */
    public StorageAdapter(int writeSize, ModuleHandle handle) {
        switch (writeSize) {
            case 6: {
                this.target = new DatabaseHelper(AppContextHolder.context);
                return;
            }
            case 8: {
                return;
            }
            case 9: {
                return;
            }
        }

        this.target = new ArrayDeque<>();
    }

    /**
     * The created value fills both target and map; getMap and build cast target to Map.
     */
    public StorageAdapter(int cacheSize) {
        this.target = AutoClearedValues.create(cacheSize);
        this.map = this.target;
    }

    public StorageAdapter(StoreOperation target) {
        this.target = target;
    }

    /**
     * Needs the StoreOperation constructor and returns whatever perform gives.
     */
    @Override
    public Object execute() {
        return ((StoreOperation)this.target).perform();
    }

    public StorageAdapter(MeterReadingView2 target) {
        this.target = target;
        this.view = target;
    }

    public StorageAdapter(ChecksumProvider target) {
        this.target = target;
    }

    public StorageAdapter(ContractHolder target) {
        this.target = target;
        this.source = target;
    }

    public StorageAdapter(PlaceholderHelper target) {
        this.target = target;
    }

    /**
     * The checks short-circuit, so get is reached only when an end date is present. The date must
     * be strictly after today, so a suspension ending today already counts as false.
     */
    public boolean isSuspensionOver(Contract contract) {
        Optional<LocalDate> suspension = contract.getInstallmentSuspensionEndDate();

        return contract.isYelloContract() && contract.isInDelivery() && suspension.isPresent()
                && suspension.get().isAfter(DateTimeUtils.now().toLocalDate());
    }

    /**
     * A null target does nothing. The overlay is marked expanded as given, and destroyed and
     * pendingShow are cleared. When the container is GONE, the preview is cancelled, and the
     * container is shown unless suppressVisible is set. setIdle sets that flag and this method
     * never clears it.
     */
    public void setLoading(boolean loading) {
        final PokerChipOverlay overlay = (PokerChipOverlay)this.target;
        if (overlay != null) {
            overlay.expanded = loading;
            overlay.destroyed = false;
            overlay.pendingShow = false;

            if (overlay.chipContainer.getVisibility() == View.GONE) {
                overlay.cancelPreview();
                if (!overlay.suppressVisible) {
                    overlay.chipContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * pendingShow changes only while it is false, so once true it stays true until setLoading
     * clears it. The container is hidden in every case.
     */
    public void setIdle(boolean idle) {
        final PokerChipOverlay overlay = (PokerChipOverlay)this.target;
        if (overlay != null) {
            if (!overlay.pendingShow) {
                overlay.pendingShow = idle;
                overlay.suppressVisible = true;
            }
            overlay.chipContainer.setVisibility(View.GONE);
        }
    }

    /**
     * target must be a MonthlyConsumptionTile. The bottom frame shows when consumption is below
     * the maximum, and the top frame when progress is positive. For example, progress 0,
     * consumption 80 and max 100 show the bottom frame and hide the top one.
     */
    public void updateProgress(float progress, float consumption, float maxConsumption) {
        BarChartHost chart = (BarChartHost) this.target;
        boolean belowMax = consumption < maxConsumption;
        MonthlyConsumptionTile tile = (MonthlyConsumptionTile) chart;
        tile.fadeAnimator.animateVisibility(belowMax, tile.binding.frameBottom);
        BarChartHost chart2 = (BarChartHost) this.target;
        boolean positive = progress > 0.0F;
        MonthlyConsumptionTile tile2 = (MonthlyConsumptionTile) chart2;
        tile2.fadeAnimator.animateVisibility(positive, tile2.binding.frameTop);
    }

    public ContentValues toContentValues(final Session session) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("identifier", session.identifier);
        contentValues.put("device_identifier", session.deviceIdentifier);
        contentValues.put("user_identifier", session.userIdentifier);
        contentValues.put("start_time", session.startTime);
        final long sessionEndedAt = session.endTime;
        // Zero or negative end times are stored as 0. fetchSessionsBySyncStatus only returns rows
        // with end_time above 0, so such sessions are never fetched.
        contentValues.put("end_time", (sessionEndedAt <= 0L) ? Long.valueOf(0L) : Long.valueOf(sessionEndedAt));
        try {
            contentValues.put("durations", com.helpshift.util.a_2.x(session.durations));
        }
        catch (IOException ex) {
            contentValues.put("durations", "");
        }
        contentValues.put("sync_status", session.syncStatus);
        contentValues.put("extras", "");
        return contentValues;
    }

    /**
     * Returns false when there is no active network, as well as when it is neither connected nor
     * connecting.
     */
    public boolean isNetworkConnected() {
        final NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.target).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns null, not an empty list, when the table has no rows or the query throws. The cursor
     * is closed in every case.
     */
    public List<ProfileDTO> fetchProfiles() {
        List<ProfileDTO> list = null;
        Cursor cursor = null;
        try {
            cursor = ((profiledb.ProfileDatabase) this.target).getReadableDatabase().query("profiles", null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                list = new ArrayList<>();
                do {
                    list.add(readProfile(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            CredentialStore.logError("Helpshift_ALProfileDAO", "Error in fetchProfiles", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public ProfileDTO readProfile(Cursor cursor) {
        int identifierIndex;
        // IDENTIFIER is looked up in upper case and, if the index is -1, in lower case.
        // push_token_sync becomes true only for 1.
        return new ProfileDTO(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getString((identifierIndex = cursor.getColumnIndex("IDENTIFIER")) == -1 ? cursor.getColumnIndex("IDENTIFIER".toLowerCase()) : identifierIndex), cursor.getString(cursor.getColumnIndex("profile_id")), cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("email")), cursor.getString(cursor.getColumnIndex("salt")), cursor.getString(cursor.getColumnIndex("uid")), cursor.getString(cursor.getColumnIndex("did")), cursor.getInt(cursor.getColumnIndex("push_token_sync")) == 1);
    }

    /**
     * A null array does nothing. Locking on the helper keeps this method and
     * fetchSessionsBySyncStatus from running at once.
     */
    public void updateSyncStatus(Integer status, String[] args) {
        if (args == null) {
            return;
        }

        synchronized((DatabaseHelper) this.target) {
        SQLiteDatabase database = null;
        try {
            final ContentValues contentValues = new ContentValues();

            contentValues.put("sync_status", status);

            // The ids go to CredentialStore.split with 900; each resulting list becomes one UPDATE
            // with one placeholder per id.
            final List<List<String>> splitIds = CredentialStore.split(900, Arrays.asList(args));

            database = ((DatabaseHelper)this.target).getWritableDatabase();

            // All the updates share one transaction. It is marked successful only after every
            // update, so an exception rolls all of them back when endTransaction runs. Errors are
            // logged, not thrown.
            database.beginTransaction();
            for (final List<String> list : splitIds) {
                final String[] array = list.toArray(new String[list.size()]);
                database.update("sessions", contentValues, "identifier in (" + CredentialStore.placeholders(array.length) + ")", array);
            }

            database.setTransactionSuccessful();
        }
        catch (Exception ex) {
            CredentialStore.logError("Helpshift_SessionDB", "Error in setting sync status", ex);
        }
        finally {
            try {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            }
            catch (Exception ex2) {
                CredentialStore.logError("Helpshift_SessionDB", "Error in setting sync status inside finally block, ", ex2);
            }
        }
        }
    }

    /**
     * Returns only ended sessions (end_time above 0) with the given status. On error the list is
     * empty, never null.
     */
    public ArrayList<Session> fetchSessionsBySyncStatus(final Integer syncStatus) {
        final ArrayList<Session> list = new ArrayList<Session>();

        synchronized((DatabaseHelper) this.target) {
        Cursor query = null;
        try {
            query = ((DatabaseHelper)this.target).getReadableDatabase().query("sessions", null, "sync_status=? AND end_time>?", new String[] { String.valueOf(syncStatus), String.valueOf(0) }, null, null, null);
            if (query.moveToFirst()) {
                while (!query.isAfterLast()) {
                    list.add(readSession(query));
                    query.moveToNext();
                }
            }
        }
        catch (Exception ex) {
            CredentialStore.logError("Helpshift_SessionDB", "Error getting all sessions", ex);
        }
        finally {
            if (query != null) {
                query.close();
            }
        }
        }

        return list;
    }

    /**
     * Columns are read by position, so the table's column order must stay: identifier, device,
     * user, start, end, durations at 5, status at 6. Any of the three caught exceptions leaves
     * durations null.
     */
    public Session readSession(final Cursor cursor) {
        ArrayList<Long> list = null;
        final String identifier = cursor.getString(0);
        final String deviceIdentifier = cursor.getString(1);
        final String userIdentifier = cursor.getString(2);
        final long startTime = cursor.getLong(3);
        final Integer sessionState = SyncStatus.DEFAULT;
        final long endTime = cursor.getLong(4);
        final Integer syncStatus = cursor.getInt(6);
        try {
            list = (ArrayList<Long>)com.helpshift.util.a_2.y(cursor.getBlob(5));
        }
        catch (IOException ex) {
            CredentialStore.logError("Helpshift_SessionDB", "IO Exception in retrieving session duration :", ex);
        }
        catch (ClassNotFoundException ex2) {
            CredentialStore.logError("Helpshift_SessionDB", "Class not found Exception in retrieving session duration :", ex2);
        }
        catch (ClassCastException ex3) {
            CredentialStore.logError("Helpshift_SessionDB", "Class cast Exception in retrieving session duration :", ex3);
        }
        return new Session(identifier, deviceIdentifier, userIdentifier, startTime, endTime, list, syncStatus);
    }

    /**
     * The wizard gets SWITCH twice, first through onStepShown and then through onStepChanged.
     */
    public StorageAdapter(WizardView wizard) {
        super();
        this.target = wizard;
        this.primary = wizard;
        
        CommonContract.WizardStep uninitalized = CommonContract.WizardStep.SWITCH;
        wizard.onStepShown(uninitalized);
        wizard.onStepChanged(uninitalized);
    }

    /**
     * Needs a Map in target. An empty map gives the shared empty map. Otherwise it returns a
     * read-only view, through which later changes to target still show.
     */
    public Map getMap() {

        final Map map = (Map)this.target;

        if (map.isEmpty()) {
            return Collections.emptyMap();
        }

        return Collections.unmodifiableMap(map);
    }

    /** The filled map, as getMap gives it: the builder's last step. */
    public Map build() {
        return getMap();
    }

    public StorageAdapter(ImageView target) {
        this.target = target;
    }
}
