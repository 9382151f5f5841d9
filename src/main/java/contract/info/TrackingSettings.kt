package contract.info

/**
 * Which tracking services the user allows.
 */
data class TrackingSettings(
    val isCrashlyticsEnabled: Boolean,
    val isQuatatoEnabled: Boolean,
    val isAdjustEnabled: Boolean,
    val isFirebaseAnalyticsEnabled: Boolean
)
