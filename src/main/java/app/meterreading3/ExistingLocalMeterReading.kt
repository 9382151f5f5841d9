/*
 * A Parcelable meter reading held locally, with an id and editable, deletable and offline flags
 * besides the shared meter number, date and counter records.
 */
package app.meterreading3

import de.zalnolor.repository.dto.meter_reading.CounterRecord
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class ExistingLocalMeterReading(
        val id: String,
        override val meterNumber: String,
        override val date: LocalDate,
        val editable: Boolean,
        val deletable: Boolean,
        val offline: Boolean,
        override val counterRecords: List<CounterRecord>
) : MeterReadingBase() {

    override fun copy(
            meterNumber: String?,
            date: LocalDate?,
            counterRecords: List<CounterRecord>?
    ): MeterReadingBase {
        // This call resolves to the generated data-class copy, because it names id; the id and
        // every flag carry over unchanged, and a null argument keeps the current value.
        return copy(
                id = id,
                meterNumber = meterNumber ?: this.meterNumber,
                date = date ?: this.date,
                counterRecords = counterRecords ?: this.counterRecords,
                editable = editable,
                deletable = deletable,
                offline = offline
        )
    }
}
