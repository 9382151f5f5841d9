/*
 * Turns a counter record into its integer value, for use wherever a plain function is expected.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading

import de.zalnolor.repository.dto.meter_reading.CounterRecord

object CounterRecordToValue : (CounterRecord) -> Int {

    override fun invoke(counterRecord: CounterRecord): Int = counterRecord.value
}
