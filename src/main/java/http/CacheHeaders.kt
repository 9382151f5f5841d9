package http

import okhttp3.CacheControl
import okhttp3.Headers

/**
 * True when the response may replace the stored copy, i.e. its Cache-Control does not say no-store.
 */
val Headers.isAutoRenew: Boolean
    get() = !CacheControl.parse(this).noStore
