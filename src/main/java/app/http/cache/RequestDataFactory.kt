/*
 * Turns a request into RequestData, reading its body into a string once and remembering the result
 * for as long as that request instance stays reachable.
 */
package app.http.cache

import app.constants.Charsets

import java.util.Collections
import java.util.WeakHashMap

import de.zalnolor.incontrol.api.util.HttpHeaderMap

import okhttp3.Request

import okio.Buffer

class RequestDataFactory {
    // Weakly keyed by the request itself so each request is only read once.
    private val requestDataCache: MutableMap<Request, RequestData> =
        Collections.synchronizedMap(WeakHashMap<Request, RequestData>())
    fun getRequestData(request: Request): RequestData {
        // computeIfAbsent runs the block only when no entry exists, and the synchronized wrapper
        // makes the check and insert happen together.
        return requestDataCache.computeIfAbsent(request) {
            val url = request.url
            val method = request.method
            // Caching-control headers are left out so they don't affect cache lookups.
            val headers = HttpHeaderMap(
                request.headers.filterNot {
                    it.first.equals("Cache-Control", ignoreCase = true) ||
                        it.first.equals("DISABLE_CACHING", ignoreCase = true)
                }
            )
            val body = request.body
            // A null body gives null bodyJson; duplex or one-shot bodies fail with
            // IllegalArgumentException, since writing them here would use up their only write.
            val bodyJson = body?.let {
                require(!it.isDuplex())
                require(!it.isOneShot())
                val buffer = Buffer()
                it.writeTo(buffer)
                // Decoded with the content type's charset, falling back to UTF-8 when none is
                // given.
                val charset = it.contentType()?.charset(Charsets.UTF8) ?: Charsets.UTF8
                buffer.readString(charset)
            }
            RequestData(url, method, headers, bodyJson)
        }
    }
}
