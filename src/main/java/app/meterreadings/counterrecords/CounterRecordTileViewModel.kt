/*
 * Binding state for one counter-record tile: its component type, digit count and observable value,
 * plus optional click actions, where null means the action is not offered.
 */
package app.meterreadings.counterrecords

import androidx.databinding.ObservableInt
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType

data class CounterRecordTileViewModel(
    val componentType: CounterComponentType,
    val intDigits: Int,
    val value: ObservableInt,
    val onValueClicked: Runnable?,
    val onEditClicked: Runnable?,
    val onDeleteClicked: Runnable?
)
