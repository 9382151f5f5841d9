/*
 * Builds Retrofit clients for two Zenloop HTTP services, chosen by a type code: 0 returns a
 * ZenloopApi and any other value a ZenloopSurveySettingsService. Both paths build a new
 * OkHttpClient with 10-second read and write timeouts. They add the logging interceptor from the
 * injected Optional only when it is present, and use RxJava2 call adapters with Gson conversion.
 * Base URLs come from system properties with fixed defaults, so an endpoint can be changed without
 * editing code. Each get call builds a new client and Retrofit instance.
 */
package app.di;

import de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopApi;
import de.zalnolor.incontrol.application.campaigns.net_promoter_score.ZenloopSurveySettingsService;

import java.util.Optional;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ZenloopApiProvider implements dagger.internal.Factory {
    public final int type;
    public final ReadingModule module;
    public final javax.inject.Provider<Optional<HttpLoggingInterceptor>> loggingInterceptorProvider;

    public ZenloopApiProvider(ReadingModule module, javax.inject.Provider loggingInterceptorProvider, int type) {
        this.type = type;
        if (type != 1) {
            this.module = module;
            this.loggingInterceptorProvider = loggingInterceptorProvider;
            return;
        }
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                {
                    ReadingModule module = this.module;
                    Optional loggingInterceptor = loggingInterceptorProvider.get();
                    Objects.requireNonNull(module);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Only write and read timeouts are set; the connect timeout keeps the OkHttp
                    // default.
                    builder.writeTimeout(10L, unit).readTimeout(10L, unit);
                    // An empty Optional skips the consumer, so the client is built without network
                    // logging.
                    loggingInterceptor.ifPresent(new HttpLoggingConsumer(builder, 1));
                    // Setting the zenloop.web_url system property replaces the default base URL;
                    // Retrofit rejects a base URL whose path does not end in a slash, as the
                    // default does.
                    ZenloopApi api = new Retrofit.Builder().baseUrl(System.getProperty("zenloop.web_url", "https://api.zenloop.com/web/"))
                            .client(builder.build()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create()).build().create(ZenloopApi.class);
                    // Keeps Dagger's rule that a provision not marked nullable may not return
                    // null, failing at once with this message.
                    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
                    return api;
                }
            default:
                {
                    ReadingModule module = this.module;
                    Optional loggingInterceptor = loggingInterceptorProvider.get();
                    Objects.requireNonNull(module);
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.writeTimeout(10L, unit).readTimeout(10L, unit);
                    loggingInterceptor.ifPresent(new HttpLoggingConsumer(builder, 0));
                    // Same construction as type 0, but the zenloop.survey_settings_url system
                    // property decides the base URL.
                    ZenloopSurveySettingsService service = new Retrofit.Builder()
                            .baseUrl(System.getProperty("zenloop.survey_settings_url",
                                    "https://channels-api.zenloop.com/survey-settings/")).client(builder.build())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create()).build()
                            .create(ZenloopSurveySettingsService.class);
                    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                    return service;
                }
        }
    }
}
