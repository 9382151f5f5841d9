/*
 * OkHttp interceptor that sets the Ocp-Apim-Subscription-Key header on every request from the
 * environment's key, replacing any existing value, then passes the request on.
 */
package app.api2

import environment.AppApiEnvironment

import okhttp3.Interceptor
import okhttp3.Response

class SubscriptionKeyInterceptor(@JvmField val appApiEnvironment: AppApiEnvironment) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val requestBuilder = original.newBuilder().header("Ocp-Apim-Subscription-Key", appApiEnvironment.subscriptionKey)
        return chain.proceed(requestBuilder.build())
    }
}
