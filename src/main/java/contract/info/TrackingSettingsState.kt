/*
 * Immutable value holding on/off flags for four tracking and reporting services.
 */
package contract.info

data class TrackingSettingsState(
        val isCrashlyticsEnabled: Boolean,
        val isQuatatoEnabled: Boolean,
        val isAdjustEnabled: Boolean,
        val isFirebaseAnalyticsEnabled: Boolean
)
