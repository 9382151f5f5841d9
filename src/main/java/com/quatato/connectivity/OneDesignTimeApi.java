package com.quatato.connectivity;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.quatato.android.infrastructure.server.responses.ActivityTypesResponse;
import com.quatato.android.infrastructure.server.responses.AddEditTrackingPointResponse;
import com.quatato.android.infrastructure.server.responses.DataAttributesListResponse;
import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.infrastructure.server.responses.WorkspaceResponse;
import com.quatato.connectivity.transport.OkClientFactory;
import com.quatato.connectivity.transport.retrofitv2.OneAddMetaInformationInterceptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's design-time API (admin mode): the host and the credentials it is reached with.
 */
public class OneDesignTimeApi {
    public final String baseUrl;
    public final String credentials;
    public final String sharedSecret;

    public OneDesignTimeApi(String baseUrl, String credentials, String sharedSecret) {
        this.baseUrl = baseUrl;
        this.credentials = credentials;
        this.sharedSecret = sharedSecret;
    }

    /**
     * Loads the builds, snapshots and releases of the site as a GetAllReleasesResponse.
     */
    public void loadAvailableReleases(NetworkOperationCallback callback) {
        get("/releases", GetAllReleasesResponse.class, callback);
    }

    /**
     * Loads the interaction regions of the site, as an array of InteractionRegionResponse.
     */
    public void loadInteractionRegions(NetworkOperationCallback callback) {
        get("/interactions", InteractionRegionResponse[].class, callback);
    }

    /**
     * Creates an interaction region from the given fields (page name, url, flags); the callback
     * gets the server's InteractionRegionResponse.
     */
    public void createInteractionRegion(Map<String, String> parameters, NetworkOperationCallback callback) {
        send("/interactions", RequestBody.create(new Gson().toJson(parameters), MediaType.get("application/json; charset=utf-8")),
                InteractionRegionResponse.class, callback);
    }

    /**
     * Loads the workspace's activity types as an ActivityTypesResponse; the callback is told on the
     * main thread.
     */
    public void loadActivityTypes(NetworkOperationCallback callback) {
        get("/activitytypes", ActivityTypesResponse.class, onMainThread(callback));
    }

    /**
     * Loads the workspace's data attributes as a DataAttributesListResponse; the callback is told on
     * the main thread.
     */
    public void loadDataAttributes(NetworkOperationCallback callback) {
        get("/attributes", DataAttributesListResponse.class, onMainThread(callback));
    }

    /**
     * Adds a tracking or capture point (or saves it, when the fields hold its id) to the interaction
     * region; the callback gets the server's AddEditTrackingPointResponse on the main thread.
     */
    public void saveTrackingPoint(String interactionId, Map<String, String> fields, NetworkOperationCallback callback) {
        send("/interactions/" + interactionId + "/trackingpoints",
                RequestBody.create(new Gson().toJson(fields), MediaType.get("application/json; charset=utf-8")),
                AddEditTrackingPointResponse.class, onMainThread(callback));
    }

    /**
     * Passes the outcome on to the callback on the main thread, where the screens' callbacks run.
     */
    public static NetworkOperationCallback onMainThread(final NetworkOperationCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new NetworkOperationCallback() {
            @Override
            public void onSuccess(Object response) {
                handler.post(() -> callback.onSuccess(response));
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                handler.post(() -> callback.onFailure(error));
            }
        };
    }

    public void get(String path, final Class<?> type, final NetworkOperationCallback callback) {
        send(path, null, type, callback);
    }

    /**
     * Gets path, or posts body to it when there is one; the callback gets the answer parsed as type, or the error with the HTTP status
     * (0 when no answer came).
     */
    public void send(String path, RequestBody body, final Class<?> type, final NetworkOperationCallback callback) {
        OkHttpClient client = new OkHttpClient.Builder().connectionPool(OkClientFactory.connectionPool)
                .addInterceptor(new OneAddMetaInformationInterceptor()).build();
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .header("Authorization", Credentials.basic(credentials, sharedSecret))
                .method(body == null ? "GET" : "POST", body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(() -> 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        final int code = r.code();
                        callback.onFailure(() -> code);
                        return;
                    }
                    String text = r.body() == null ? "" : r.body().string();
                    callback.onSuccess(text.isEmpty() ? null : new Gson().fromJson(text, type));
                }
            }
        });
    }

    /**
     * Looks up, on the calling thread, the workspaces of a touchpoint URL.
     */
    public GenericNetworkResponse<WorkspaceResponse> getWorkspaceId(String touchpointUrl) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().connectionPool(OkClientFactory.connectionPool)
                .addInterceptor(new OneAddMetaInformationInterceptor()).build();
        HttpUrl url = HttpUrl.get(baseUrl + "/workspaces").newBuilder().addQueryParameter("url", touchpointUrl).build();
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", Credentials.basic(credentials, sharedSecret))
                .build();
        try (Response response = client.newCall(request).execute()) {
            final int status = response.code();
            final String message = response.message();
            final Map<String, List<String>> headers = response.headers().toMultimap();
            final byte[] body = response.body() == null ? new byte[0] : response.body().bytes();
            final WorkspaceResponse data = response.isSuccessful() && body.length > 0
                    ? new Gson().fromJson(new String(body, "UTF-8"), WorkspaceResponse.class) : null;
            return new GenericNetworkResponse<WorkspaceResponse>() {
                @Override
                public InputStream getBodyAsStream() {
                    return new ByteArrayInputStream(body);
                }

                @Override
                public int getStatus() {
                    return status;
                }

                @Override
                public String getMessage() {
                    return message;
                }

                @Override
                public Map<String, List<String>> getHeaders() {
                    return headers;
                }

                @Override
                public WorkspaceResponse getDataBody() {
                    return data;
                }

                @Override
                public boolean isSuccessful() {
                    return status >= 200 && status < 300;
                }

                @Override
                public NetworkOperationError getError() {
                    return isSuccessful() ? null : () -> status;
                }

                @Override
                public void close() {
                }
            };
        }
    }
}
