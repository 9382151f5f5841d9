/*
 * Recognises the two synthetic responses CachingInterceptor builds, matching code, message and a
 * sentRequestAtMillis of -1, and supplies the empty body used for the 504 case.
 */
package app.http.cache

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal object CacheResponseChecks {
    val EMPTY_BODY =
        ByteArray(0).toResponseBody()

    fun isUnsatisfiableOnlyIfCached(response: Response): Boolean {
        return response.code == 504 &&
            response.message == "Unsatisfiable Request (only-if-cached)" &&
            response.sentRequestAtMillis == -1L
    }

    fun isFromCache(response: Response): Boolean {
        return response.code == 200 &&
            response.message == "OK (from-cache)" &&
            response.sentRequestAtMillis == -1L
    }
}
