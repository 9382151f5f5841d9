/*
 * One meter reading row as a data class with optional cost, consumption and sync fields. The
 * helpers derive validity from isPlausible and offlineState.
 */
package app.meterreadings.list

import de.zalnolor.repository.dto.meter_reading.CounterRecord
import de.zalnolor.repository.dto.meter_reading.MeterRecord
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import de.zalnolor.repository_contract.user_data.ContractType
import org.threeten.bp.LocalDate

data class MeterReadingItem(
    var contractType: ContractType? = null,
    val id: String,
    val date: LocalDate,
    val source: ReadingSource? = null,
    val typeDescription: String? = null,
    val meterRecords: List<MeterRecord>? = null,
    val absoluteIncreaseInKwh: Double? = null,
    val averageConsumptionInKwh: Double? = null,
    val absoluteCostIncrease: Double? = null,
    val averageCost: Double? = null,
    val isPlausible: Boolean? = null,
    val isEditable: Boolean,
    val isDeletable: Boolean,
    val isForecastProblematic: Boolean? = null,
    val isForcedSaved: Boolean? = null,
    val syncError: String? = null,
    val offlineState: OfflineMeterReading.State? = null,
) : MeterReadingsListItem() {

    fun counterRecords(): List<CounterRecord> {
        // Joins the counter records of each meter record in order; null meterRecords gives an
        // empty list.
        return meterRecords?.flatMap { it.counterRecords }.orEmpty()
    }

    /**
     * Online items are invalid only when isPlausible is false, and null counts as plausible.
     * Offline items are invalid only in the ERROR state.
     */
    fun isInvalid() = (isOnline() && isPlausible == false) || isError()

    fun isError() = !isOnline() && offlineState == OfflineMeterReading.State.ERROR

    /**
     * An item is online exactly when offlineState is null.
     */
    fun isOnline() = offlineState == null
}
