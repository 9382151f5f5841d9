/*
 * Rx consumer that turns the chosen minimum digit count into one tile per counter record of the
 * meter reading and replaces the view model's tile list with them. The value and edit actions are
 * attached only to editable readings. The tile delete action is attached only to deletable
 * existing readings. Each tile captures its record's index, and the editor result is later written
 * back to that same index.
 */
package app.meterreadings.counterrecords

import androidx.databinding.ObservableInt
import app.meterreading3.ExistingLocalMeterReading
import app.meterreading3.MeterReadingBase
import app.meterreading3.NewMeterReading
import de.zalnolor.repository.dto.meter_reading.CounterRecord
import io.reactivex.functions.Consumer
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max

class CounterRecordTilesConsumer(
    private val viewModel: CounterRecordsFragmentViewModel,
    private val meterReading: MeterReadingBase
) : Consumer<Int> {

    override fun accept(intValue: Int) {
        viewModel.counterRecordTileViewModels.clear()
        viewModel.counterRecordTileViewModels.addAll(
            with(meterReading) {
                // New readings are always editable. Existing local readings are editable only when
                // their editable flag is set.
                val isEditable = this is NewMeterReading || (this is ExistingLocalMeterReading && editable)
                // The tile delete action needs exactly one record. With more records, the view
                // model's separate delete action is used instead.
                val onlyRecord = this is ExistingLocalMeterReading && deletable && counterRecords.size == 1
                counterRecords.mapIndexed { index: Int, cr: CounterRecord ->
                    with(cr) {
                        // intDigits is the larger of the given minimum and the value's own digit
                        // count. For example, value 12345 gives log10 ≈ 4.09, so 5 digits, and
                        // with a minimum of 7 the result is 7. Value 0 counts as 1 digit, and
                        // negative values are measured by their absolute value.
                        CounterRecordTileViewModel(
                            componentType = counterComponentType,
                            intDigits = max(intValue, if (value == 0) 1 else log10(abs(value.toDouble())).toInt() + 1),
                            value = ObservableInt(value),
                            onValueClicked = if (isEditable) ValueClickRunnable(index, viewModel) else null,
                            onEditClicked = if (isEditable) EditClickRunnable(index, viewModel) else null,
                            onDeleteClicked = if (onlyRecord) ActionRunnable(viewModel::onDeleteClicked) else null
                        )
                    }
                }
            }
        )
    }
}
