/*
 * Per-request caching settings, attached as a request tag and read by CachingInterceptor.
 */
package app.http.cache

import org.threeten.bp.Instant

data class CachingTag(
    val validBefore: Instant,
    val validFromCacheOrError: Boolean,
    val cacheableBodyAccessor: CacheableBodyAccessor
)
