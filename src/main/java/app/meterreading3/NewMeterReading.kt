package app.meterreading3

import de.zalnolor.repository.dto.meter_reading.CounterRecord
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * A reading being entered that the backend does not know yet: meter, reading date and the
 * counters' values (started from the last reading's counters, or the contract's with value 0).
 */
@Parcelize
data class NewMeterReading(
        override val meterNumber: String,
        override val date: LocalDate,
        override val counterRecords: List<CounterRecord>
) : MeterReadingBase() {

    override fun copy(
            meterNumber: String?,
            date: LocalDate?,
            counterRecords: List<CounterRecord>?
    ): MeterReadingBase {
        return NewMeterReading(
                meterNumber ?: this.meterNumber,
                date ?: this.date,
                counterRecords ?: this.counterRecords
        )
    }
}
