/*
 * Serves tagged requests from a stored copy when one is fresh enough; otherwise it either fails
 * with a synthetic 504 or goes to the network and stores the body. Requests without a CachingTag
 * pass straight through. The URL, method, filtered headers and body from RequestDataFactory form
 * the key for both find and insert, so entries written here are the ones found later. Synthetic
 * responses carry markers that CacheResponseChecks recognises.
 */
package app.http.cache

import app.constants.Charsets
import app.constants.JsonMediaTypes

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.threeten.bp.Instant

class CachingInterceptor(
    private val cachedResponseDao: CachedResponseDao,
    private val requestDataFactory: RequestDataFactory
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // No tag means no caching at all: the request proceeds untouched.
        val cachingTag = request.tag(CachingTag::class.java) ?: return chain.proceed(request)
        val requestData = requestDataFactory.getRequestData(request)
        val (url, method, headers, requestBodyJson) = requestData
        val cachedResponse =
            cachedResponseDao.find(url, method, headers, requestBodyJson)
        // Fresh means received strictly before the tag's validBefore; an entry received at exactly
        // that instant counts as stale.
        if (cachedResponse != null && cachedResponse.receivedAt < cachingTag.validBefore) {
            val mediaType = JsonMediaTypes.JSON
            val body = cachedResponse.responseBodyJson.toResponseBody(mediaType)
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK (from-cache)")
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(cachedResponse.receivedAt.toEpochMilli())
                .header("Content-Type", mediaType.toString())
                .body(body)
                .build()
        }
        // With no fresh entry, a cache-only request gets a 504 instead of reaching the network,
        // and nothing is written.
        if (cachingTag.validFromCacheOrError) {
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(504)
                .message("Unsatisfiable Request (only-if-cached)")
                .body(CacheResponseChecks.EMPTY_BODY)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(Instant.now().toEpochMilli())
                .build()
        }

        val response = chain.proceed(request)

        // Taken after the response arrives; later lookups compare it against validBefore.
        val receivedAt = Instant.now()

        val bodyToCache = cachingTag.cacheableBodyAccessor.extractBody(response)

        if (bodyToCache != null) {
            val source = bodyToCache.source()
            // Buffers the whole body so a copy can be read without consuming the response.
            source.request(Long.MAX_VALUE)

            val mediaType = bodyToCache.contentType()
            val charset = mediaType?.charset(Charsets.UTF8) ?: Charsets.UTF8

            // Reading a clone leaves the buffered bytes in place for whoever reads the returned
            // response.
            val bodyJson = source.buffer.clone().readString(charset)

            cachedResponseDao.insert(
                CachedResponse(
                    url,
                    method,
                    headers,
                    requestBodyJson,
                    bodyJson,
                    receivedAt
                )
            )
        }

        return response
    }
}
