/*
 * Turns a meter record into its list of counter records, so it can be passed wherever a
 * (MeterRecord) -> List<CounterRecord> function is expected.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading

import de.zalnolor.repository.dto.meter_reading.CounterRecord
import de.zalnolor.repository.dto.meter_reading.MeterRecord

object MeterRecordToCounterRecords : (MeterRecord) -> List<CounterRecord> {

    override fun invoke(meterRecord: MeterRecord): List<CounterRecord> = meterRecord.counterRecords
}
