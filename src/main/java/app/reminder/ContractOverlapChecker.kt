/*
 * For a present contract, loads the legacy meter readings for contractNumber and keeps the
 * plausible ones dated in the range from rangeStart up to, but not including, rangeEnd. It returns
 * true only when none of them remain, and an empty Optional gives false. The lookup blocks the
 * calling thread until the readings arrive.
 */
package app.reminder

import app.contracts2.Contract
import app.di.StoreAccessors
import io.reactivex.functions.Function
import java.util.Optional
import org.threeten.bp.LocalDate

class ContractOverlapChecker(private val provider: StoreAccessors, private val contractNumber: String, val rangeStart: LocalDate, val rangeEnd: LocalDate) : Function<Optional<Contract>, Boolean> {

    override fun apply(t: Optional<Contract>): Boolean {
        val result: Boolean

        if (t.isPresent) {
            result = provider.sessionStore.getLegacyMeterReadings(t.get().isYelloCustomer, contractNumber).flattenAsObservable(ContractListMapper).filter(
                    ContractInRangeFilter(this)).isEmpty().blockingGet()
        } else {
            result = false
        }
        return result
    }
}
