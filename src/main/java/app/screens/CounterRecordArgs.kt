package app.screens

import android.os.Parcelable
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * The arguments of the counter record editor (CounterRecordEditActivity): the meter, the reading's
 * date, the counter and its digits and value.
 */
@Parcelize
data class CounterRecordArgs(
        val recordId: String,
        val date: LocalDate,
        val counterType: CounterComponentType,
        val previousValue: Int,
        val counterValue: Int
) : Parcelable
