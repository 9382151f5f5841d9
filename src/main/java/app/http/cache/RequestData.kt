/*
 * The identifying fields of a request, used as the cache lookup key.
 */
package app.http.cache

import de.zalnolor.incontrol.api.util.HttpHeaderMap

import okhttp3.HttpUrl

data class RequestData(
    val url: HttpUrl,
    val method: String,
    val headers: HttpHeaderMap,
    val bodyJson: String?
)
