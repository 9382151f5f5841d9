/*
 * Acts as a Completable source. It refreshes contracts, reads the optional active contract,
 * fetches that contract's billing period, and hands the pair to ContractActivationHandler.
 */
package app.base

import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Loads the billing data of the active contract and pairs it with the contract.
 */
class ContractLoader(private val presenter: MainReceiver) : CompletableOnSubscribe {
    override fun subscribe(it: CompletableEmitter) {
        // A missing active contract is filtered out, so the Maybe completes empty and neither the
        // billing lookup nor the handler runs.
        val activeContract = presenter.contractRepository.refreshContracts()
            .andThen(presenter.dataRepository.optionalContract)
            .filter(PresentOptionalFilter)
            .map(ContractUnwrapper)
        // doFinally completes the emitter after success, empty completion, error or disposal, so
        // the outer Completable always terminates.
        MaybeFlatMapSingle(activeContract, ActiveContractBillingMapper(presenter))
            .doFinally { it.onComplete() }
            .subscribe(ContractActivationHandler(presenter))
    }
}
