/*
 * Decides whether a new meter reading may be saved, based on the demo-mode flag and the latest
 * stored server reading. It returns either a failing Completable or the repository's update for
 * this meter, timestamp and readings.
 */
package app.wizard

import app.functions.ThrowingFunction
import app.meterreading3.ServerMeterReading
import de.zalnolor.incontrol.application.syvivo.profile.activity.NewerMeterReadingStoredException
import java.util.Optional
import org.threeten.bp.LocalDate
import io.reactivex.internal.operators.completable.CompletableError

class MeterReadingCheckMapper(val receiver: SyncFinishedReceiver, val readingDate: LocalDate, val meterId: String, val readingTimestamp: Long, val readings: List<Int>) : ThrowingFunction<Any, Any> {
    override fun apply(t: Any): Any {
        // Unchecked cast, so the input must be a Pair of the demo-mode flag and an optional latest
        // reading.
        t as Pair<Boolean, Optional<ServerMeterReading>>
        val (demoModeEnabled, latestMeterReadingOpt) = t

        // Fails when a reading newer than the given date is already stored
        if (!demoModeEnabled && latestMeterReadingOpt.isPresent && latestMeterReadingOpt.get().date > readingDate) {
            // ErrorConsumer turns this exception into showProgress.
            return CompletableError(NewerMeterReadingStoredException())
        } else {
            return receiver.friendsProfileRepository.updateFriendMeters(meterId, readingTimestamp, readings)
        }
    }
}
