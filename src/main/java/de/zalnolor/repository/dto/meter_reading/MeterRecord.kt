/*
 * Parcelable meter reading made of a meter number and its counter records.
 */
package de.zalnolor.repository.dto.meter_reading

import android.os.Parcelable

import androidx.annotation.Keep

import counter.CounterRecordEntry
import meter.MeterReadingSource

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MeterRecord(
    val meterNumber: String,
    val counterRecords: List<CounterRecord>
) : MeterReadingSource, Parcelable {

    /**
     * Returns the same list instance, not a copy; Kotlin's read-only List is covariant, so a
     * List<CounterRecord> can be returned as a List<CounterRecordEntry>.
     */
    override fun getMeterReadingCounterRecordEntries(): List<CounterRecordEntry> {
        return counterRecords
    }
}
