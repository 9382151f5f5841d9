/*
 * Emits true as soon as any of the user's contracts has at least two customer meter readings.
 */
package app.contracts

import app.contracts2.Contract
import app.contracts2.UserContracts
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class ReadingsNeededMapper(internal val owner: CustomerSurveyTeaser) : Function<Pair<UserContracts?, List<Contract>>, Single<Boolean>> {
    override fun apply(pair: Pair<UserContracts?, List<Contract>>): Single<Boolean> {
        val customerInfo = pair.first
        val contracts = pair.second
        return if (customerInfo != null && contracts.isNotEmpty())
            // concatMap requests contracts one after another, and take(1) stops at the first
            // match, so later contracts are not fetched. isEmpty then yields true when nothing
            // matched, and NegateBooleanMapper flips it.
            Observable.fromIterable(contracts)
                .concatMap(ContractNumberMapper(this, customerInfo))
                .filter(HasTwoCustomerReadingsPredicate)
                .take(1)
                .isEmpty()
                .map(NegateBooleanMapper)
        else // if there are no contracts, the user has no readings either.
            Single.just(false)
    }
}
