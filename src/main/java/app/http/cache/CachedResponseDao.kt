/*
 * Storage for cached responses, looked up by the same URL, method, headers and body that
 * RequestData holds.
 */
package app.http.cache

import de.zalnolor.incontrol.api.util.HttpHeaderMap

import okhttp3.HttpUrl

interface CachedResponseDao {
    fun find(url: HttpUrl, method: String, headers: HttpHeaderMap, bodyJson: String?): CachedResponse?

    fun insert(cachedResponse: CachedResponse)

    fun deleteByRequestBody(requestBody: String)

    fun clear()
}
