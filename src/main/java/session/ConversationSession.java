package session;

import android.os.Handler;
import android.os.Looper;

import com.helpshift.common.AutoRetryFailedEventDM;
import com.helpshift.common.HSBlockReason;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The running chat SDK as its tasks see it: a serial queue that posted work runs on in order, the
 * UI thread, the events waiting to be sent again, and why the SDK is blocked, if it is.
 */
public class ConversationSession extends t7.ConversationSession {

    public final AutoRetryFailedEventDM autoRetryFailedEventDM = new AutoRetryFailedEventDM();
    public HSBlockReason blockReason;
    /** The language the chat's texts are read and written in. */
    public final config.AppConfig.Localization localization = new config.AppConfig.Localization();
    /** The same, as the analytics reads the device language from it. */
    public final config.AppConfig.Localization localeProvider = localization;
    /** The SDK configuration in use. */
    public final configuration.ConfigHolder configHolder = new configuration.ConfigHolder();

    /** Work that must run one task after another, such as fetches and state changes. */
    public final Queue dispatcher = new Queue(Executors.newSingleThreadExecutor());
    /** Work that may run side by side, such as reads from the stores. */
    public final Queue storeProvider = new Queue(Executors.newCachedThreadPool());
    /** The serial queue under the names the screens' click handlers and text watchers use. */
    public final Queue commandBus = dispatcher;
    public final Queue inputDispatcher = dispatcher;
    public final Queue messageBus = dispatcher;
    public final Queue taskRunner = dispatcher;

    /** The chat's settings from its config, by key. */
    public final Config config = new Config();
    /** The chat's stored metadata: fallback and header images. */
    public final metadata.ConversationMetadata metadata = new metadata.ConversationMetadata();
    /** The chat's analytics events, sent with the app launch event (made after the metadata, which it reads). */
    public final app.analytics.AnalyticsManager analytics = new app.analytics.AnalyticsManager(this, engineProvider());
    /** Tells the app of auth-token failures, each user and token once, and the screens that close on them. */
    public final conversation.actions.Dispatcher authFailureDispatcher = new conversation.actions.Dispatcher(this);
    public final auth2.AuthFailureHandler authFailureHandler = new auth2.AuthFailureHandler(this);

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /** The engine's device side (stores, device, downloader): one, kept where the image loader reads it once installed. */
    public static synchronized x7.DownloaderProvider engineProvider() {
        if (common.AppContextHolder.downloaderProvider instanceof x7.DownloaderProvider) {
            return (x7.DownloaderProvider) common.AppContextHolder.downloaderProvider;
        }
        x7.DownloaderProvider provider = new x7.DownloaderProvider();
        if (common.AppContextHolder.appContext != null) {
            common.AppContextHolder.downloaderProvider = provider;
        }
        return provider;
    }

    /** Runs the task later on the serial queue. */
    public void post(Runnable task) {
        dispatcher.send(task).execute();
    }

    /** Runs the task on the UI thread. */
    public void runOnUi(Runnable task) {
        uiHandler.post(task);
    }

    /** Wraps tasks into jobs that run on its executor once they are started. */
    public static class Queue {
        private final ExecutorService executor;

        Queue(ExecutorService executor) {
            this.executor = executor;
        }

        public Job send(Runnable task) {
            return new Job(executor, task);
        }

        public Job prepare(Runnable task) {
            return send(task);
        }

        public Job load(Runnable task) {
            return send(task);
        }

        public Job submit(Runnable task) {
            return send(task);
        }

        public Job dispatch(Runnable task) {
            return send(task);
        }

        public Job a(Runnable task) {
            return send(task);
        }
    }

    /** A task bound to a queue; execute (or run) hands it to the queue. */
    public static class Job implements Runnable {
        private final ExecutorService executor;
        private final Runnable task;

        Job(ExecutorService executor, Runnable task) {
            this.executor = executor;
            this.task = task;
        }

        public void execute() {
            executor.execute(task);
        }

        public void Q() {
            execute();
        }

        @Override
        public void run() {
            execute();
        }
    }

    /** Settings by key; a key not set reads as false. */
    public static class Config {
        public final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

        public boolean getBoolean(String key) {
            return Boolean.TRUE.equals(values.get(key));
        }
    }
}
