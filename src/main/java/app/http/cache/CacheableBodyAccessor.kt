/*
 * Chooses the body of a response to store in the cache, or null to store nothing.
 */
package app.http.cache

import okhttp3.Response
import okhttp3.ResponseBody

interface CacheableBodyAccessor {
    fun extractBody(response: Response): ResponseBody?
}
