/*
 * Pairs a tracking service with a mutable meter reading that stays null until it is set.
 */
package app.contracts

import app.meterreading3.ServerMeterReading
import app.cysario.TrackingService

class TeaserTrackingState(val tracker: TrackingService) {
    var meterReading: ServerMeterReading? = null
}
