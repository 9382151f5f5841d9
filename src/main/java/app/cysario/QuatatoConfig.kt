package app.cysario

import de.zalnolor.incontrol.tracking.QuatatoMode

/**
 * Immutable data class holding the Quatato settings.
 *
 * All parameters are non-null.
 */
data class QuatatoConfig(
    val siteKey: String,

    val touchpointUri: String,

    val apiKey: String,

    val sharedSecret: String,

    val userId: String,

    val mode: QuatatoMode,

    val hostName: String
)
