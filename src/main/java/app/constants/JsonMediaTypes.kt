/*
 * Holds the JSON media type with a UTF-8 charset, parsed once and shared as a static field.
 */
package app.constants

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object JsonMediaTypes {

    @JvmField
    val JSON: MediaType = "application/json; charset=UTF-8".toMediaType()

    init {
        "text/plain; charset=UTF-8".toMediaType()
    }
}
