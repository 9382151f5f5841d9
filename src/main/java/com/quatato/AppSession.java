package com.quatato;

import app.dorbelia.InteractionManager;
import app.strings.EncryptionHelper;
import app.time2.CredentialStore;
import app.tokens.AccessTokenHolder;
import callbacks.ValueCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the SDK's admin screens work with: the credential and token stores and the Retrofit
 * clients of the design-time API.
 */
public final class AppSession {
    public static Dependencies dependencies = new DefaultDependencies();

    private static final AppSession instance = new AppSession();

    /** True while the admin screens are paused. */
    public volatile boolean paused;

    /** Told whether an admin login succeeded. */
    public final List<ValueCallback<Boolean>> loginListeners = new CopyOnWriteArrayList<>();

    private AppSession() {
    }

    public static AppSession get() {
        return instance;
    }

    public void setPausedValue(boolean paused) {
        this.paused = paused;
    }

    public void notifyLoginResult(boolean success) {
        for (ValueCallback<Boolean> listener : loginListeners) {
            listener.apply(success);
        }
    }

    public static EncryptionHelper getEncryptionHelper() {
        return i_2.h();
    }

    public interface Dependencies {
    }

    public static class DefaultDependencies implements Dependencies {
        private final AccessTokenHolder accessTokenHolder = new AccessTokenHolder();

        public CredentialStore credentialStore() {
            return CredentialStore.SHARED;
        }

        public AccessTokenHolder accessTokenHolder() {
            return accessTokenHolder;
        }

        /**
         * A client of the SDK's base URL; an authorized one sends the access token as bearer.
         */
        public Retrofit retrofit(boolean authorized) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (authorized) {
                client.addInterceptor(chain -> {
                    String token;
                    synchronized (accessTokenHolder) {
                        token = accessTokenHolder.accessToken == null ? "" : accessTokenHolder.accessToken.accessToken;
                    }
                    return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
                });
            }
            // The host the SDK was set up with, as OneDesignTimeApi reaches it (InteractionManager's configuration):
            // BaseUrlHolder keeps its scheme, host and path only, not the port.
            InteractionManager.ServiceConfig config = InteractionManager.getInstance().config;
            if (config == null || config.baseUrl == null) {
                throw new IllegalStateException("The SDK has no base URL yet.");
            }
            String baseUrl = config.baseUrl;
            return new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }
}
