/*
 * Buffers analytics events in memory, sends them with device and app details as one app-launch
 * payload, and saves failed payloads to disk for later resending. Callers record events through
 * the push methods, and sendAppLaunchEvent later snapshots and clears that buffer. The constructor
 * registers the instance with the session's auto-retry map under ANALYTICS. When a(...) is invoked
 * with that type, it replays every saved payload through a fresh sender built by createSender.
 */
package app.analytics;

import android.database.Cursor;
import android.os.Build;
import android.provider.Settings;

import config.ConversationMetadata;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.analytics.dto.AnalyticsEventDTO;
import com.helpshift.common.AutoRetryFailedEventDM;
import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;
import com.helpshift.common.platform.Device;
import com.helpshift.util.a_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import model.AnalyticsSendRequest;

import session.ConversationSession;

import app.network3.EventsApiTarget;
import app.network3.RequestDecorator;
import app.network3.RequestProcessor;
import app.network3.RequestSender;

import x7.ChecksumProvider;
import x7.DownloaderProvider;
import platform.Environment;

import storage.LocalStorage;

import app.time2.CredentialStore;

import db.DatabaseHelper;
import db.UserDataHelper;

import app.storage.dao.StorageAdapter;

import mapper.LogMessageMapper;

import request.AnalyticsRequest;

public class AnalyticsManager implements com.helpshift.common.a_2 {

    /* Fields */
    public final ConversationSession session;
    /**
     * Also cast to DownloaderProvider, both here and in sendAppLaunchEvent, so it must be an
     * instance of that type or a ClassCastException follows.
     */
    public final ChecksumProvider checksumProvider;
    public final Environment environment;
    public final LocalStorage localStorage;
    /**
     * Guarded by this instance's monitor. The push methods append to it, while copyEvents and
     * sendAppLaunchEvent read and clear it.
     */
    public List<AnalyticsEventDTO> events;
    /**
     * Taken from the session at construction. It supplies SDK details and records the last
     * successful send time.
     */
    public ConversationMetadata metadata;

    public AnalyticsManager(ConversationSession session, ChecksumProvider checksumProvider) {
        /* Set fields */
        this.session = session;
        this.checksumProvider = checksumProvider;
        // Environment and local storage come from the provider rather than from the session.
        DownloaderProvider d = (DownloaderProvider) checksumProvider;
        this.environment = d.environment;
        this.localStorage = d.localStorage;
        this.metadata = session.metadata;

        /* Register with auto-retry manager */
        session.autoRetryFailedEventDM.g.put(AutoRetryFailedEventDM.EventType.ANALYTICS, this);

        /* Create empty events list */
        this.events = new ArrayList<>();
    }

    @Override
    public void a(AutoRetryFailedEventDM.EventType eventType) {
        // Any other event type is ignored, so the handler only replays analytics payloads.
        if (eventType != AutoRetryFailedEventDM.EventType.ANALYTICS) {
            return;
        }

        /* If there are events that were not sent, send them and remove them from disk */
        HashMap<String, HashMap<String, String>> localAnalyticsEvents = localStorage.getUnsentEvents();
        if (localAnalyticsEvents.size() > 0) {
            RequestProcessor sender = createSender();

            for (String key : localAnalyticsEvents.keySet()) {
                // Each saved payload is removed after it sends, or after a non-retriable failure
                // that could never succeed. A retriable failure is rethrown, which stops the loop
                // and leaves that payload and any unvisited ones stored for a later retry.
                try {
                    AnalyticsRequest analyticsRequest = new AnalyticsRequest(localAnalyticsEvents.get(key));
                    ((RequestSender) sender).makeRequest(analyticsRequest);
                    localStorage.removeUnsentEvent(key);
                } catch (RootAPIException e) {
                    if (e.exceptionType != NetworkException.NON_RETRIABLE) {
                        throw e;
                    }
                    localStorage.removeUnsentEvent(key);
                }
            }
        }
    }

    /**
     * A new sender is built on each call, aimed at the "/events/" path of the events target.
     */
    public final RequestProcessor createSender() {
        EventsApiTarget target = new EventsApiTarget("/events/", session, checksumProvider);
        return new RequestSender(new RequestDecorator(target, 0), 1);
    }

    /**
     * Returns a snapshot so callers can iterate without holding the lock. A null buffer yields an
     * empty list.
     */
    public synchronized List<AnalyticsEventDTO> copyEvents() {
        List<AnalyticsEventDTO> ret = new ArrayList<>();
        if (this.events != null) {
            ret.addAll(this.events);
        }
        return ret;
    }

    /**
     * Recorded with a null data map.
     */
    public synchronized void recordEvent(final AnalyticsEventType eventType) {
        pushEvent(eventType, null);
    }

    /**
     * Wraps the id under the single key "id".
     */
    public synchronized void recordEventWithId(AnalyticsEventType eventType, String id) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("id", id);
        pushEvent(eventType, p);
    }

    public synchronized void pushEvent(final AnalyticsEventType eventType, final Map<String, Object> eventData) {
        // Milliseconds become seconds with three decimals in US format, so a dot is always the
        // separator. For example, 12345 ms becomes 12.345 and is formatted as "12.345".
        double unixTs = (double) System.currentTimeMillis() / 1000;
        String eventTs = TIME_FORMAT.format(unixTs);
        // A fresh random UUID gives each event its own id.
        String eventId = UUID.randomUUID().toString();
        AnalyticsEventDTO event = new AnalyticsEventDTO(eventId, eventType, eventData, eventTs);
        events.add(event);
    }

    public void sendAppLaunchEvent(AnalyticsSendRequest configs) {
        List<AnalyticsEventDTO> eventsCopy = copyEvents();

        /* Clear events list */
        synchronized (this) {
            // The buffer is cleared before anything is sent, so these events are not kept if the
            // send below fails.
            if (this.events != null) {
                this.events.clear();
            }
        }

        /* Clear stored unsent app launch events */
        localStorage.store.put("unsent_app_launch_analytics_events", null);

        // An empty snapshot ends the call here, so no request is made.
        if (CredentialStore.isEmpty(eventsCopy)) {
            return;
        }

        // The event list is turned into a single string that is stored under "e" in the payload.
        String analyticsData = ((com.helpshift.common.platform.c_2) environment).c(eventsCopy);
        String identifier = configs.identifier;
        HashMap dto = LogMessageMapper.toMap(configs);
        StorageAdapter storageAdapter = new StorageAdapter(checksumProvider);

        String eventId = null;

        /* Look up a legacy analytics event id stored for this identifier */
        if (!configs.skipLegacyId && !a_2.k(identifier)) {
            UserDataHelper dbHelper = ((DownloaderProvider) storageAdapter.target).getUserDataHelper();
            Objects.requireNonNull(dbHelper);
            if (!a_2.k(identifier)) {
                DatabaseHelper databaseHelper = dbHelper.databaseHelper;
                // Locks the helper so the read does not run alongside other code that synchronizes
                // on it.
                synchronized (databaseHelper) {
                    Cursor cursor = null;
                    try {
                        cursor = databaseHelper.openHelper.getReadableDatabase()
                                .query("legacy_analytics_event_id_table", null,
                                        "identifier = ?", new String[]{identifier}, null, null, null);
                        // Only the first matching row is read. With no match, eventId stays null.
                        if (cursor.moveToFirst()) {
                            eventId = cursor.getString(cursor.getColumnIndex("analytics_event_id"));
                        }
                    } catch (Exception e) {
                        CredentialStore.error("Helpshift_UserDB",
                                "Error in reading legacy analytics eventID with identifier", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }
        }
        // A legacy id found above takes priority. Otherwise the payload uses configs.defaultId.
        dto.put("id", a_2.k(eventId) ? configs.defaultId : eventId);
        dto.put("e", analyticsData);


        Device device = ((DownloaderProvider) this.checksumProvider).device;
        Objects.requireNonNull(device);

        dto.put("v", "7.9.2-withCampaigns");
        dto.put("os", Build.VERSION.RELEASE);
        com.helpshift.common.platform.a_2 androidDevice = (com.helpshift.common.platform.a_2) device;
        dto.put("av", androidDevice.d());
        dto.put("dm", Build.MODEL);
        // pv, rv, cc and dln are added only when the a_2.k check passes, while the other keys are
        // always present.
        dto.put("s", metadata.getString("sdkType"));

        String pluginVersion = metadata.getString("pluginVersion");
        String runtimeVersion = metadata.getString("runtimeVersion");
        if (!a_2.k(pluginVersion)) {
            dto.put("pv", pluginVersion);
        }
        if (!a_2.k(runtimeVersion)) {
            dto.put("rv", runtimeVersion);
        }
        // Joins the JVM "os.version" property and the build fingerprint with a colon.
        dto.put("rs", System.getProperty("os.version") + ":" + Build.FINGERPRINT);
        String cc = androidDevice.f();
        if (!a_2.k(cc)) {
            dto.put("cc", cc);
        }
        // Locale.toString output, such as "en_US".
        dto.put("ln", Locale.getDefault().toString());

        String deviceLn = session.localeProvider.getDeviceLanguage();
        if (!a_2.k(deviceLn)) {
            dto.put("dln", deviceLn);
        }

        String and_id = null;
        try {
            and_id = Settings.Secure.getString(androidDevice.a_5.getContentResolver(), "android_id");
        } catch (Exception e) {
            CredentialStore.error("AndroidDevice", "Exception while getting android_id", e);
        }
        // Stored even when null, for example after the lookup threw.
        dto.put("and_id", and_id);

        try {
            AnalyticsRequest analyticsRequest = new AnalyticsRequest(dto);

            // send request
            RequestProcessor requestProcessor = createSender();
            ((RequestSender) requestProcessor).makeRequest(analyticsRequest);

            // Saved in milliseconds, only after makeRequest returned without throwing.
            metadata.store.set("lastSuccessfulAppLaunchEventTime", System.currentTimeMillis());
        } catch (RootAPIException r) {
            // A non-retriable failure is caught and not rethrown, so this payload is dropped.
            if (r.exceptionType != NetworkException.NON_RETRIABLE) {
                // set uuid
                String uuid = UUID.randomUUID().toString();

                // get locally stored unsent events
                LocalStorage localStorage = this.localStorage;
                HashMap<String, HashMap<String, String>> localAnalyticsEvents = localStorage.getUnsentEvents();
                localAnalyticsEvents.put(uuid, dto);
                localStorage.store.put("unsent_analytics_events", localAnalyticsEvents);

                session.autoRetryFailedEventDM.d(AutoRetryFailedEventDM.EventType.ANALYTICS, r.a());
                // The retry manager is notified before the exception is rethrown to the caller.
                throw r;
            }
        }
    }

    /**
     * Shared by pushEvent to format timestamps as seconds with exactly three decimals.
     */
    public static final DecimalFormat TIME_FORMAT = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));
}
