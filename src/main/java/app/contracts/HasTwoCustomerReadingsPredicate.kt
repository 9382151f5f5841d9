/*
 * Accepts a readings list when at least two entries come from the customer source. Readings from
 * other sources don't count, and an empty list fails.
 */
package app.contracts

import app.meterreading3.ServerMeterReading
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource
import io.reactivex.functions.Predicate

object HasTwoCustomerReadingsPredicate : Predicate<List<ServerMeterReading>> {
    override fun test(readings: List<ServerMeterReading>) =
        readings.filter { it.source == ReadingSource.CUSTOMER }.let { it.size >= 2 }
}
