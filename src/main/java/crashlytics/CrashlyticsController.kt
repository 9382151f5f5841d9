package crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Holds Crashlytics and whether collection is allowed; the constructor value is applied at once.
 */
class CrashlyticsController(
    enabled: Boolean,
    val crashlytics: FirebaseCrashlytics
) {

    var enabled = enabled

    init {
        applyCollectionEnabled(enabled)
    }

    fun applyCollectionEnabled(enabled: Boolean) {
        crashlytics.setCrashlyticsCollectionEnabled(enabled)
    }
}
