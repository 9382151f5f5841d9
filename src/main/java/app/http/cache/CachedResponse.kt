/*
 * One stored cache entry: the request fields that identify it, the response body as a string and
 * when it was received.
 */
package app.http.cache

import de.zalnolor.incontrol.api.util.HttpHeaderMap

import okhttp3.HttpUrl

import org.threeten.bp.Instant

data class CachedResponse(
    val requestUrl: HttpUrl,
    val requestMethod: String,
    val requestHeaders: HttpHeaderMap,
    val requestBodyJson: String?,
    val responseBodyJson: String,
    val receivedAt: Instant
)
