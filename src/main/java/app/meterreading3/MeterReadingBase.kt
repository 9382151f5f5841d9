/*
 * Sealed parent of Parcelable meter readings that share a meter number, date and counter records;
 * its copy defaults every argument to null for partial changes.
 */
package app.meterreading3

import android.os.Parcelable
import de.zalnolor.repository.dto.meter_reading.CounterRecord
import org.threeten.bp.LocalDate

sealed class MeterReadingBase : Parcelable {
    abstract val meterNumber: String
    abstract val date: LocalDate
    abstract val counterRecords: List<CounterRecord>

    abstract fun copy(
            meterNumber: String? = null,
            date: LocalDate? = null,
            counterRecords: List<CounterRecord>? = null
    ) : MeterReadingBase
}
