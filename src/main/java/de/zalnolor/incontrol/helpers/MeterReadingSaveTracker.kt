/*
 * A StatusListener that turns offline meter-reading save results into Firebase screen events. It
 * picks the customer or the friend event according to isCustomer.
 */
package de.zalnolor.incontrol.helpers

import app.cysario.TrackingService
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import app.sync.StatusListener

class MeterReadingSaveTracker(private val tracker: TrackingService) : StatusListener {
    /**
     * The error message is forwarded as given, possibly null.
     */
    override fun onSaveOfflineError(isCustomer: Boolean, message: String?) {
        if (isCustomer) {
            tracker.trackFirebaseScreen(
                KwhappFirebaseEvent.MeterReadings_save_offline_error_customer,
                message
            )
        } else {
            tracker.trackFirebaseScreen(
                KwhappFirebaseEvent.MeterReadings_save_offline_error_friend,
                message
            )
        }
    }

    /**
     * The message is ignored, and success events always carry an empty string.
     */
    override fun onSaveOfflineSuccess(isCustomer: Boolean, message: String?) {
        if (isCustomer) {
            tracker.trackFirebaseScreen(
                KwhappFirebaseEvent.MeterReadings_save_offline_success_customer,
                ""
            )
        } else {
            tracker.trackFirebaseScreen(
                KwhappFirebaseEvent.MeterReadings_save_offline_success_friend,
                ""
            )
        }
    }
}
