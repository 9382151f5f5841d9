package app.dorbelia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callbacks.Callbacks;
import app.callbacks.ResultCallback;
import app.callbacks.StorageListener;
import app.offline2.OfflineSyncManager;
import app.privacy.OptOutManager;
import app.release.OverlaySettings;
import app.storage.dao.StorageAdapter;
import callbacks.ValueCallback;
import com.quatato.OneModes;
import com.quatato.QuatatoClient;
import com.quatato.android.infrastructure.server.requests.BaseRequest;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.OneRuntimeApi;
import com.quatato.utils.PropertiesManager;
import com.quatato.utils.QuatatoLogger;
import errors.ErrorInfo;

/**
 * The runtime side of the SDK: sends interactions, properties and the push token to the runtime
 * API for the configured touchpoint. Built by InteractionManager.createSession.
 */
public class RuntimeSession implements com.quatato.utils.RequestHelper.Session, EventSink {
    public StorageAdapter storage;
    public InteractionManager.ServiceConfig config;
    public FaqSession listener;
    public ViewBinder viewHandler;
    public OneModes mode;
    public StorageListener fileStorage;
    public OneRuntimeApi runtimeApi;
    public Callbacks callbacks;
    public OverlaySettings overlaySettings;
    public com.quatato.utils.RequestHelper requestHelper;
    public InteractionRegistry registry;
    /** Listeners of the optimisation count; InteractionManager hands them to the registry. */
    public final List<ValueCallback<Integer>> countListeners = new ArrayList<>();
    public OfflineSyncManager offlineSync;
    public android.content.Context application;
    public QuatatoClient client;
    public com.quatato.f_2 settings;

    /**
     * The full URI of an interaction path under the touchpoint; a path that is already a full URI
     * stays as it is.
     */
    public String buildUri(String interactionPath) {
        if (interactionPath.contains("://")) {
            return interactionPath;
        }
        return config.clientId + interactionPath;
    }

    /**
     * Tells the value listeners the current count again.
     */
    public void refresh() {
        registry.publish();
    }

    /**
     * Posts the request. With no network the operation waits in the offline queue and the callback
     * hears "No internet connection."; an opted-out user gets "Optout enabled.".
     */
    @Override
    public void send(String interactionPath, BaseRequest request, final ResultCallback callback) {
        if (new OptOutManager(QuatatoClient.t.a).isOptedOut()) {
            if (callback != null) callback.onResult(null, new ErrorInfo(2, "Optout enabled.", 1));
            return;
        }
        if (!storage.isNetworkConnected()) {
            offlineSync.add(new com.quatato.utils.RequestHelper.Operation(interactionPath, request, callback, 0));
            if (callback != null) callback.onResult(null, new ErrorInfo(1, "No internet connection.", 1));
            return;
        }
        runtimeApi.post("/interactions", request, new NetworkOperationCallback() {
            @Override
            public void onSuccess(Object response) {
                if (callback != null) callback.onResult((BaseResponse) response, null);
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                QuatatoLogger.logError("Sending " + interactionPath + " failed: HTTP " + error.getHttpStatusCode());
                if (callback != null) {
                    callback.onResult(null, new ErrorInfo(error.getHttpStatusCode(), "Request failed.", 1));
                }
            }
        });
    }

    /**
     * Sends the custom properties for the touchpoint.
     */
    public void sendProperties(HashMap<String, String> properties) {
        BaseRequest request = new BaseRequest(buildUri("/"));
        request.setProperties(new PropertiesManager(null, properties).buildProperties(null));
        send("/", request, null);
    }

    /**
     * Sends the response code of a shown optimisation asset for its interaction path, as the
     * property "responseCode" of a request to that path.
     */
    public void sendResponseCode(String responseCode, String interactionPath) {
        HashMap<String, String> code = new HashMap<>();
        code.put("responseCode", responseCode);
        BaseRequest request = new BaseRequest(buildUri(interactionPath));
        request.setProperties(new PropertiesManager(null, code).buildProperties(null));
        send(interactionPath, request, null);
    }

    public void sendPushToken(String pushToken) {
        HashMap<String, String> token = new HashMap<>();
        token.put("pushToken", pushToken);
        sendProperties(token);
    }

    /**
     * Forgets the user: the stored tid and the SDK's pending files.
     */
    @Override
    public void clearUserData() {
        QuatatoClient.t.a.setTid("");
        if (fileStorage instanceof LocalFileStorage) {
            LocalFileStorage files = (LocalFileStorage) fileStorage;
            for (String key : new ArrayList<>(files.pendingKeys)) {
                files.deleteFile(key);
            }
            files.pendingKeys.clear();
        }
    }

    /**
     * Sends properties read back from storage to the interaction path of their target ("/" for the
     * touchpoint itself).
     */
    public void applyProperties(PropertiesManager properties, properties.BaseTouchpointProperties target) {
        String path = target.interactionPath.isEmpty() ? "/" : target.interactionPath;
        BaseRequest request = new BaseRequest(buildUri(path));
        request.setProperties(properties.buildProperties(null));
        send(path, request, null);
    }

    /**
     * Sends the values captured on a screen as properties of that screen's interaction.
     */
    @Override
    public void reportEventMap(String screen, androidx.collection.ArrayMap<String, String> params) {
        BaseRequest request = new BaseRequest(buildUri(screen));
        request.setProperties(new PropertiesManager(null, new HashMap<>(params)).buildProperties(null));
        send(screen, request, null);
    }

    /**
     * Sends the interaction of the screen once an element's value is complete (the payload names the element).
     */
    @Override
    public void reportEvent(String screen, String payload) {
        send(screen, new BaseRequest(buildUri(screen)), null);
    }
}
