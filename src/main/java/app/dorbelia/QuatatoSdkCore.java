/*
 * Holds the SDK's shared state and runs setup that validates credentials, passes them to
 * InteractionManager, stores the base URL and schedules a security provider update. The
 * initialized flag is set only at the end of initialize, and every failed validation returns
 * early, leaving it false. isReadyForRequest combines that flag with a network check on
 * connectivityChecker. The public fields configHandler and connectivityChecker are used without
 * null checks, so they must be assigned before initialize or isReadyForRequest is called.
 */
package app.dorbelia;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.security.ProviderInstaller;
import com.quatato.InteractionDetector;
import com.quatato.OneModes;
import com.quatato.QuatatoClient;
import com.quatato.android.domain.systemcodes.SecurityCode;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.InputValidator;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import app.capture.model.ConfigHandler;
import app.endpoint.BaseUrlHolder;
import app.notice.Notice;
import app.storage.dao.StorageAdapter;
import callbacks.Callback;
import callbacks.ValueCallback;
import net.lormerio.SafeUri;
import presenter.BasePresenter;
import security.ProviderInstallTask;

/**
 * Holds SDK state and performs setup. initialize casts this to QuatatoClient, so only that
 * subclass can run it.
 */
public abstract class QuatatoSdkCore implements FaqSession {
    public StorageAdapter connectivityChecker;
    public BasePresenter interactionDetector;
    /**
     * Obtained from InteractionManager.getInstance() when the object is constructed.
     */
    public InteractionManager interactionManager = InteractionManager.getInstance();
    public boolean initialized = false;
    public ConfigHandler configHandler;
    public OneModes oneMode = OneModes.USER_MODE;
    /** The last response per interaction path; it also tells its listeners of each response. */
    public final ResponseStore responseStore = new ResponseStore();
    /**
     * Same object as responseStore under a second name, not a separate store.
     */
    public final ResponseStore responseListener = responseStore;

    public abstract void sendRequest(BaseRequest request, String messageDescription);

    /**
     * Logs only when not initialized; the flag is returned either way.
     */
    public boolean checkInitialized(String message) {
        if (!initialized) {
            QuatatoLogger.logMessage("Failed to process " + message + ". Quatato SDK has not been initialized yet.");
        }
        return initialized;
    }

    /**
     * Synchronized on this instance, so concurrent calls run one after another; a later call
     * repeats the whole setup.
     */
    public synchronized void initialize(String siteKey,
                                                         String touchpointUrl,
                                                         String apiKey,
                                                         String sharedSecret,
                                                         String subjectId,
                                                         OneModes oneModes, String baseUrl) {
        // A null mode falls back to USER_MODE, and oneMode is stored before any validation, so it
        // changes even when a later check aborts.
        if (oneModes == null) {
            QuatatoLogger.logMessage("ONE SDK can't be initialized without OneMode specified. Using USER_MODE.");
            oneModes = OneModes.USER_MODE;
        }
        final OneModes mode = oneModes;
        this.oneMode = mode;
        // A null result from either normalizer aborts initialization without setting initialized.
        final String resultUrl = InputValidator.normalizeTouchpointUri(touchpointUrl);
        final String baseUrlString = InputValidator.normalizeHostname(baseUrl);

        if (resultUrl == null || baseUrlString == null) {
            return;
        }
        // Each credential must be non-null and contain a non-whitespace character; "  " fails
        // because trim gives an empty string. Checks run in order site key, API key, shared
        // secret, subject ID, and the first failure logs and returns.
        boolean isSiteKeyCorrect = siteKey != null && !siteKey.trim().isEmpty();
        if (!isSiteKeyCorrect)
            QuatatoLogger.logMessage("Site key equal null or empty");
        if (!isSiteKeyCorrect)
            return;
        boolean isApiKeyCorrect = apiKey != null && !apiKey.trim().isEmpty();
        if (!isApiKeyCorrect)
            QuatatoLogger.logMessage("API key equal null or empty");
        if (!isApiKeyCorrect)
            return;
        boolean isSharedSecretCorrect = sharedSecret != null && !sharedSecret.trim().isEmpty();
        if (!isSharedSecretCorrect)
            QuatatoLogger.logMessage("Shared secret equal null or empty");
        if (!isSharedSecretCorrect)
            return;
        boolean isSubjectCorrect = subjectId != null && !subjectId.trim().isEmpty();
        if (!isSubjectCorrect)
            QuatatoLogger.logMessage("User ID equal null or empty");
        if (!isSubjectCorrect)
            return;
        // The shared secret is masked so it never reaches the log output
        QuatatoLogger.log(QuatatoLogger.DEBUG,
                String.format("\n The SDK is being configured with the following parameters: " +
                                "siteKey:%s,\n touchPointUri:%s,\n apiKey:%s,\n sharedSecret:%s,\n userID:%s\n and baseURL:%s"
                        , siteKey, resultUrl, apiKey, "****", subjectId, baseUrlString));

        configHandler.siteKey = siteKey;
        // The second argument joins apiKey and subjectId with "!", so "k1" and "u7" give "k1!u7";
        // the casts throw ClassCastException unless this is a QuatatoClient and
        // interactionDetector an InteractionDetector.
        interactionManager.initialize(
                siteKey, apiKey + "!" + subjectId, sharedSecret, resultUrl, baseUrlString, this,
                ((QuatatoClient) this).options, mode, ((QuatatoClient) this).context,
                (InteractionDetector) interactionDetector, configHandler, connectivityChecker);

        try {
            // The holder is created lazily under the class lock, and the second null check stops
            // two threads that both saw null from each creating one; the URL is then overwritten
            // on every initialize call.
            BaseUrlHolder urlHolder = BaseUrlHolder.instance;
            if (urlHolder == null) {
                synchronized (BaseUrlHolder.class) {
                    urlHolder = BaseUrlHolder.instance;
                    if (urlHolder == null) {
                        BaseUrlHolder.instance = new BaseUrlHolder();
                        urlHolder = BaseUrlHolder.instance;
                    }
                }
            }
            urlHolder.setUrl(new SafeUri(new URI(baseUrlString)));
        } catch (URISyntaxException e) {
            QuatatoLogger.logException(e);
        }

        Context context = ((QuatatoClient) this).context;
        // If the context has been collected by the time it is read below, the no-context security
        // code is reported instead of scheduling the update.
        WeakReference<Context> weakReferenceContext = new WeakReference<>(context);
        // Every provider-update failure path goes through this callback, which logs the notice at
        // ERROR level.
        ValueCallback<Notice> errorCallback = new ValueCallback<Notice>() {
            public void apply(final Notice val) {
                QuatatoLogger.logger.log(QuatatoLogger.ERROR, QuatatoLogger.formatNotice(val));
            }
        };
        Callback runOnSuccess = new Callback() {
            public void apply() {
                QuatatoLogger.log(QuatatoLogger.INFO, "Successfully updated platform SSL.");
            }
        };
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            String providerName = ProviderInstaller.PROVIDER_NAME;
            final Context c = weakReferenceContext.get();
            if (c == null || c.getMainLooper() == null) {
                errorCallback.apply(SecurityCode.SECURITY_UPDATE_SSL_FAILURE_NO_CONTEXT);
            } else {
                // The task runs later on the main thread, so initialize does not wait for it; a
                // false result from post means it was not queued.
                Handler providerInstallerHandler = new Handler(c.getMainLooper());
                Runnable runProviderInstaller = new ProviderInstallTask(c, runOnSuccess, errorCallback);
                if (!providerInstallerHandler.post(runProviderInstaller))
                    errorCallback.apply(SecurityCode.SECURITY_UPDATE_SSL_THREAD_FAILURE);
            }
        } catch (final ClassNotFoundException e) {
            QuatatoLogger.logException(e);
            errorCallback.apply(SecurityCode.SECURITY_UPDATE_SSL_NO_PROVIDER);
        } catch (Exception e) {
            QuatatoLogger.logException(e);
            errorCallback.apply(SecurityCode.SECURITY_UPDATE_SSL_FAILURE);
        }

        // Reached even when the URL or SSL steps failed; only the early validation returns leave
        // the flag false.
        initialized = true;
    }

    /**
     * The initialization check runs first and logs its own message; the network check then logs a
     * WARNING, and true comes only when both pass.
     */
    public boolean isReadyForRequest(String methodName) {
        if (!checkInitialized(methodName)) {
            return false;
        }
        if (!connectivityChecker.isNetworkConnected()) {
            StringBuilder builder = new StringBuilder();
            builder.append("Failed to process ");
            builder.append(methodName);
            builder.append(". No internet connection.");
            QuatatoLogger.log(QuatatoLogger.WARNING, builder.toString());
            return false;
        }
        return true;
    }
}
