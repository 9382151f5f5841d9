/*
 * Holds the process-wide setup for the interaction feature. initialize saves the configuration and
 * collaborators, then builds a RuntimeSession and, in ADMIN_MODE, an InteractionService, both from
 * those saved fields. getService and getSession build their object on demand from the same fields
 * when it is missing. They therefore need initialize to have run first, since building either
 * reads config.baseUrl. The single instance comes from getInstance, and NetworkStateReceiver reads
 * it too, checking initialized before asking for the session.
 */
package app.dorbelia;

import android.content.Context;

import com.quatato.OneModes;
import com.quatato.f_2;
import com.quatato.connectivity.TransportImplFactory;

import app.callbacks.Callbacks;
import app.offline2.OfflineSyncManager;
import app.storage.dao.StorageAdapter;
import callbacks.ValueCallback;

public class InteractionManager {
    /**
     * Connection settings passed into both the service and the session; when initialize creates
     * one, extra is the empty string.
     */
    public static class ServiceConfig {
        public String name;
        public String endpoint;
        public String apiKey;
        public String clientId;
        public String baseUrl;
        public String extra = "";

        public ServiceConfig(String name, String endpoint, String apiKey, String clientId, String baseUrl, String extra) {
            this.name = name;
            this.endpoint = endpoint;
            this.apiKey = apiKey;
            this.clientId = clientId;
            this.baseUrl = baseUrl;
            this.extra = extra;
        }
    }

    public ServiceConfig config;
    public FaqSession listener;
    public OneModes mode;
    public ViewBinder viewHandler;
    public Context context;
    public f_2 settings;
    public Callbacks logger;
    public StorageAdapter tracker;
    public InteractionService service;
    public RuntimeSession session;
    public boolean initialized = false;

    /**
     * getInstance creates this on first use while holding the class lock, so concurrent first
     * calls get the same object.
     */
    public static InteractionManager instance;

    public static synchronized InteractionManager getInstance() {
        if (instance == null) {
            instance = new InteractionManager();
        }

        return instance;
    }

    public InteractionService getService() {
        if (service == null) {
            createService(config, listener, viewHandler, context, tracker);
        }
        return service;
    }

    public RuntimeSession getSession() {
        if (session == null) {
            createSession(config, listener, viewHandler,  mode, context, settings, logger, tracker);
        }
        return session;
    }

    public void initialize(String name, String endpoint, String apiKey, String clientId, String baseUrl,
                             FaqSession listener, ViewBinder viewHandler,
                             OneModes mode, Context context, f_2 settings, Callbacks logger, StorageAdapter tracker) {
        config = new ServiceConfig(name, endpoint, apiKey, clientId, baseUrl, "");

        this.listener = listener;
        this.context = context;
        this.mode = mode;
        this.viewHandler = viewHandler;
        this.settings = settings;
        this.logger = logger;
        this.tracker = tracker;

        // USER_MODE builds only the session and leaves the service to getService; ADMIN_MODE
        // builds both. Any other mode builds neither here, so the first getSession or getService
        // call builds it instead.
        switch ( mode ) {
            case USER_MODE:
                createSession(config, listener, viewHandler,  mode, context, settings, logger, tracker);
                break;

            case ADMIN_MODE:
                createSession(config, listener, viewHandler,  mode, context, settings, logger, tracker);
                createService(config, listener, viewHandler, context, tracker);
                break;
        }

        // Set even when the mode built nothing, because the getters can still build on demand.
        initialized = true;

    }

    public final void createService(ServiceConfig config, FaqSession listener, ViewBinder viewHandler, Context context, StorageAdapter tracker) {
        service = new InteractionService();
        // The listener must also be a QuatatoClient, or this cast throws ClassCastException.
        service.client = (com.quatato.QuatatoClient) listener;
        service.viewHandler = viewHandler;
        service.config = config;
        service.storage = tracker;
        service.errorHandler = new com.quatato.utils.ErrorDialogHandler();
        // The service uses the design-time API while the session uses the runtime API, both made
        // from the same base URL, endpoint and API key.
        service.service = TransportImplFactory.getDesignTimeServiceApi(config.baseUrl, config.endpoint, config.apiKey);
    }

    public final void createSession(ServiceConfig config, FaqSession listener, ViewBinder viewHandler,  OneModes mode, Context context, f_2 settings, Callbacks logger, StorageAdapter tracker) {
        session = new RuntimeSession();
        session.storage = tracker;
        session.config = config;
        session.listener = listener;
        session.viewHandler = viewHandler;
        session.mode = mode;
        session.application = context;
        // The client, the overlay settings and the opt-out manager's argument all come from the
        // static QuatatoClient.t, so that field must be set before a session is built.
        session.client = com.quatato.QuatatoClient.t;
        session.settings = settings;
        session.fileStorage = new app.dorbelia.LocalFileStorage(context, new app.privacy.OptOutManager(com.quatato.QuatatoClient.t.a));
        session.runtimeApi = TransportImplFactory.getRuntimeServiceApi(config.baseUrl, config.endpoint, config.apiKey);
        session.callbacks = logger;
        session.overlaySettings = com.quatato.QuatatoClient.t.i;

        // Built after runtimeApi and overlaySettings are assigned because it takes both; the
        // registry and the offline sync manager come after it.
        session.requestHelper = new com.quatato.utils.RequestHelper(session, session.runtimeApi, config.baseUrl, session.overlaySettings, viewHandler, logger, com.quatato.i_2.b());

        session.registry = new InteractionRegistry(session, config.baseUrl, settings);

        // callbacks registered before the provider existed get the current value and are attached to it
        for (ValueCallback<Integer> callback: session.countListeners) {
            InteractionRegistry provider = session.registry;
            callback.apply(provider.currentCount);
            provider.countListeners.add(callback);
        }

        // Called only after the registry exists and the listeners that were waiting have been
        // moved onto it.
        session.refresh();

        // Built last. The listener is cast to QuatatoClient again here, so it has the same type requirement
        // as createService.
        session.offlineSync = new OfflineSyncManager(((com.quatato.QuatatoClient) session.listener).g, session.requestHelper, com.quatato.i_2.b());
    }
}
