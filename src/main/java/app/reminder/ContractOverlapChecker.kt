package app.reminder

import app.contracts2.Contract
import app.di.SharedRepositoryProvider
import app.functions.n_2
import java.util.Optional
import org.threeten.bp.LocalDate

class ContractOverlapChecker(private val provider: SharedRepositoryProvider, private val contractNumber: String, val rangeStart: LocalDate, val rangeEnd: LocalDate) : n_2<Optional<Contract>, Boolean> {

    /**
     * A missing contract gives false without loading any meter readings.
     */
    override fun apply(t: Optional<Contract>): Boolean {
        val result: Boolean

        if (t.isPresent) {
            // The contract's isYelloCustomer flag and contractNumber choose the readings. The
            // result depends on whether any reading passes ContractInRangeFilter.
            result = provider.sessionStore.getMeterReadings(t.get().isYelloCustomer, contractNumber).p(ContractListMapper).filter(
                    ContractInRangeFilter(this)).isEmpty().d()
        } else {
            result = false
        }
        return result
    }
}
