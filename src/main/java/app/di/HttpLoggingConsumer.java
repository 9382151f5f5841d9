/*
 * Consumer that adds each accepted HttpLoggingInterceptor to the wrapped OkHttpClient builder as a
 * network interceptor, and both type codes do the same thing. ZenloopApiProvider passes it to
 * Optional.ifPresent, so logging is added only when an interceptor is present.
 */
package app.di;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingConsumer implements Consumer {
    public final int type;
    public final OkHttpClient.Builder builder;

    public HttpLoggingConsumer(OkHttpClient.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        switch (type) {
            case 0:
                {
                    builder.addNetworkInterceptor((HttpLoggingInterceptor) t);
                    return;
                }
            default:
                {
                    builder.addNetworkInterceptor((HttpLoggingInterceptor) t);
                    return;
                }
        }
    }
}
