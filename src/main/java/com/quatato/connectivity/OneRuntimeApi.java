/*
 * Builds one OkHttp client per instance, on the connection pool shared through OkClientFactory and
 * with the meta-information interceptor, and reuses that client for every post. post serialises
 * any object to JSON with Gson and sends it with basic authentication built from credentials and
 * sharedSecret. It reports asynchronously through NetworkOperationCallback on OkHttp's callback
 * thread, not the main thread. Each failure reaches the callback as a NetworkOperationError lambda
 * that carries only the status.
 */
package com.quatato.connectivity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.connectivity.transport.OkClientFactory;
import com.quatato.connectivity.transport.retrofitv2.OneAddMetaInformationInterceptor;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's runtime API: interactions, properties and push tokens are posted as JSON to the
 * configured host; the answer is a BaseResponse.
 */
public class OneRuntimeApi {
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final String baseUrl;
    public final String credentials;
    public final String sharedSecret;
    public final OkHttpClient client;
    public final Gson gson = new Gson();

    public OneRuntimeApi(String baseUrl, String credentials, String sharedSecret) {
        // Removes one trailing slash so that it joins cleanly with a path that starts with a
        // slash: "host/" plus "/x" gives "host/x", while "host//" only becomes "host/".
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        this.credentials = credentials;
        this.sharedSecret = sharedSecret;
        this.client = new OkHttpClient.Builder().connectionPool(OkClientFactory.connectionPool)
                .addInterceptor(new OneAddMetaInformationInterceptor()).build();
    }

    /**
     * Posts body to path; the callback gets the parsed answer, or the error with the HTTP status
     * (0 when no answer came).
     */
    public void post(String path, Object body, final NetworkOperationCallback callback) {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .header("Authorization", Credentials.basic(credentials, sharedSecret))
                .post(RequestBody.create(gson.toJson(body), JSON))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // When no answer arrives at all, as on a connection error or a timeout, the status
                // reported is 0.
                callback.onFailure(() -> 0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response, and with it the body, on every path, so
                // the pooled connection is always released.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        final int code = r.code();
                        callback.onFailure(() -> code);
                        return;
                    }
                    BaseResponse parsed;
                    try {
                        String text = r.body() == null ? "" : r.body().string();
                        // An empty body reaches onSuccess as null rather than as a failure, so
                        // callers must handle a null BaseResponse.
                        parsed = text.isEmpty() ? null : gson.fromJson(text, BaseResponse.class);
                    } catch (IOException | JsonParseException e) {
                        // A body that cannot be read or parsed is reported with the response's own
                        // success code, such as 200, so a failure status in the 2xx range means a
                        // parse failure.
                        final int status = r.code();
                        callback.onFailure(() -> status);
                        return;
                    }
                    callback.onSuccess(parsed);
                }
            }
        });
    }

    /**
     * Delegates to OkClientFactory, whose pool the design-time API's clients also use.
     */
    public void flushNetworkConnectionPools() {
        OkClientFactory.flushConnectionsPools();
    }
}
