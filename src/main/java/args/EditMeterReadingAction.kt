package args

import app.screens.MeterReadingArgs
import de.zalnolor.repository.dto.meter_reading.CounterRecord
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Opens the meter reading entry screen on an existing reading (from the list, the add button's
 * update action or an offline reading): its id, date, what may be done with it, whether it is an
 * offline reading, its counters and the note (an offline reading's error description).
 */
@Parcelize
data class EditMeterReadingAction(
        @JvmField val meterReadingId: String,
        @JvmField val date: LocalDate,
        @JvmField val editable: Boolean,
        @JvmField val deletable: Boolean,
        @JvmField val offline: Boolean,
        @JvmField val counterRecords: List<CounterRecord>,
        @JvmField val note: String?
) : MeterReadingArgs()
