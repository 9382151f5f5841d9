/*
 * Read-only summary of a meter reading: records, timestamp, plausibility, reading source and
 * upload state.
 */
package app.meterreading3

import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource
import org.threeten.bp.LocalDateTime
import meter.MeterReadingSource

interface MeterReadingSummary {
    val records: List<MeterReadingSource>
    val dateTime: LocalDateTime
    val isPlausible: Boolean
    val source: ReadingSource
    val isUploaded: Boolean
}
