/*
 * Sends named events with string parameters to Firebase Analytics. At construction it applies a
 * single collection flag both to the screen tracker and to Firebase.
 */
package app.cysario

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger

class FirebaseTracker(
    collectionEnabled: Boolean,
    val firebaseAnalytics: FirebaseAnalytics,
    val uxManager: ScreenTracker
) {

    /**
     * Reassigning this later reaches neither firebaseAnalytics nor uxManager; only init applies
     * it.
     */
    var collectionEnabled = collectionEnabled

    init {
        uxManager.analyticsEnabled = collectionEnabled
        firebaseAnalytics.setAnalyticsCollectionEnabled(collectionEnabled)
    }

    fun trackEvent(eventName: String, params: Map<String, String?>) {
        val bundle = Bundle()

        for ((key, value) in params) {
            // Entries with a null value are dropped, e.g. {"a" to null, "b" to "x"} logs only b.
            if (key != null && value != null) {
                // Parameter values are truncated to 100 characters
                bundle.putString(key, value.take(100))
            }
        }

        Logger.info("Tracking Firebase Analytics event $eventName")
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
