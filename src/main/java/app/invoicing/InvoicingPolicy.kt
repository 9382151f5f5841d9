/*
 * Declares the invoicing rules for a contract: its invoicing state as a Single, a shifted turnus
 * end, and whether invoicing data is ready.
 */
package app.invoicing

import app.contracts2.Contract
import app.meterreading3.MeterReadingSummary
import de.zalnolor.incontrol.application.invoicing.InvoicingState
import org.threeten.bp.LocalDate
import io.reactivex.Single

interface InvoicingPolicy {
    fun calculateInvoicingState(contract: Contract): Single<InvoicingState>

    fun computeTurnusEnd(turnusEnd: LocalDate): LocalDate

    fun isInvoicingReady(contract: Contract, meterReadings: List<MeterReadingSummary>): Boolean
}
