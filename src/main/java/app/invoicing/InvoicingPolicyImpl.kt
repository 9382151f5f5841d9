/*
 * Decides where a contract stands in its invoicing cycle from today's date, the contract's turnus
 * end and its meter readings. calculateInvoicingState loads the readings from the repository and
 * maps them through determineInvoicingState. isInvoicingReady runs the same decision on readings
 * the caller already holds and accepts two of its outcomes. The reading window runs from 30 days
 * before to 28 days after the turnus end, and today comes from the injected calendar helper.
 */
package app.invoicing

import app.contracts2.Contract
import app.meterreading.ReadingUtils
import app.meterreading3.MeterReadingSummary
import app.repository.MeterReadingRepository
import de.zalnolor.incontrol.application.invoicing.InvoicingState
import de.zalnolor.incontrol.helpers.DateTimeHelper
import de.zalnolor.repository.dto.meter_reading.enums.ReadingSource
import org.threeten.bp.LocalDate
import io.reactivex.Single

class InvoicingPolicyImpl(
    private val calendarHelper: DateTimeHelper,
    private val meterReadingRepository: MeterReadingRepository
) : InvoicingPolicy {

    override fun calculateInvoicingState(contract: Contract): Single<InvoicingState> {
        // The emitted list goes straight into determineInvoicingState, so repository errors reach
        // the subscriber without being mapped.
        return meterReadingRepository.getLegacyMeterReadingRecords(true, contract.contractNumber)
            .map { meterReadings -> determineInvoicingState(contract, meterReadings) }
    }

    override fun computeTurnusEnd(turnusEnd: LocalDate): LocalDate {
        // This matches the lower bound of the reading window below; e.g. a turnus end of 31 March
        // gives 1 March.
        return turnusEnd.minusDays(30)
    }

    override fun isInvoicingReady(contract: Contract, meterReadings: List<MeterReadingSummary>): Boolean {
        val invoicingState = determineInvoicingState(contract, meterReadings)
        // Any other state counts as not ready, including NO_INVOICING_IN_PROGRESS for contracts
        // whose isYelloContract is false.
        return invoicingState == InvoicingState.INVOICING_DATA_COMPLETED
                || invoicingState == InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS
    }

    fun determineInvoicingState(contract: Contract, meterReadings: List<MeterReadingSummary>): InvoicingState {
        return if (!contract.isYelloContract) InvoicingState.NO_INVOICING_IN_PROGRESS
        else {
            val turnusEnd = contract.turnusEnd.toLocalDate()
            when {
                // Today on or before the turnus end means no invoicing is running yet; e.g. for a
                // turnus end of 31 March, today 31 March is not after it.
                calendarHelper.today.isAfter(turnusEnd).not() -> InvoicingState.NO_INVOICING_IN_PROGRESS
                // More than 28 days past the turnus end decides the state without looking at
                // readings; e.g. for a 31 March end the limit is 28 April, so 29 April lands here.
                calendarHelper.today.isAfter(turnusEnd.plusDays(28)) -> InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS
                else -> {
                    // Only plausible readings dated within the bounds turnusEnd.minusDays(30) and
                    // turnusEnd.plusDays(28) count.
                    val activePlausibleMeterReadings = meterReadings.filter(MeterReadingSummary::isPlausible)
                    val turnusMeterReadings = activePlausibleMeterReadings.filter {
                        val meterReadingDate = it.dateTime.toLocalDate()
                        ReadingUtils.isOnOrAfter(meterReadingDate, turnusEnd.minusDays(30))
                                && ReadingUtils.isOnOrBefore(meterReadingDate, turnusEnd.plusDays(28))
                    }
                    val supplierTurnusMeterReadings = turnusMeterReadings.filter { it.source != ReadingSource.ENERGY_SUPPLIER }
                    when {
                        // With no plausible reading in the window, the state stays idle even
                        // between the turnus end and the 28-day limit.
                        turnusMeterReadings.isEmpty() -> InvoicingState.NO_INVOICING_IN_PROGRESS
                        // Two or more in-window readings from sources other than ENERGY_SUPPLIER
                        // move the state to the subsequent turnus. One or none of them, with at
                        // least one reading in the window, completes the data; e.g. one customer
                        // reading plus any number of supplier readings.
                        supplierTurnusMeterReadings.size > 1 -> InvoicingState.NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS
                        else -> InvoicingState.INVOICING_DATA_COMPLETED
                    }
                }
            }
        }
    }
}
