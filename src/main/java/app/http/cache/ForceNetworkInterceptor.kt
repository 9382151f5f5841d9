/*
 * While the shared forceNetwork flag is set, rewrites each request to bypass OkHttp's cache and
 * adds a DISABLE_CACHING header; otherwise passes requests through unchanged.
 */
package app.http.cache

import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class ForceNetworkInterceptor : Interceptor {

    /**
     * Atomic so it can be flipped from any thread while requests are in flight.
     */
    val forceNetwork: AtomicBoolean =
        AtomicBoolean(false)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(
            if (forceNetwork.get()) {
                request.newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .addHeader("DISABLE_CACHING", "true")
                    .build()
            } else {
                request
            }
        )
    }
}
