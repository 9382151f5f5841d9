package app.base

import io.reactivex.internal.operators.maybe.MaybeFlatMapSingle
import xl.c_2
import xl.d_2

/**
 * Loads the billing data of the active contract and pairs it with the contract.
 */
class ContractLoader(private val presenter: MainReceiver) : d_2 {
    /**
     * PresentOptionalFilter comes before ContractUnwrapper, whose get() would throw on an empty
     * Optional.
     */
    override fun b(it: c_2) {
        val activeContract = presenter.contractRepository.refreshContracts()
            .e(presenter.dataRepository.getActiveContract())
            .l(PresentOptionalFilter)
            .f(ContractUnwrapper)
        // The billing lookup runs only for an active contract, and ContractActivationHandler
        // receives the result.
        MaybeFlatMapSingle(activeContract, ActiveContractBillingMapper(presenter))
            .j(ContractActivationHandler(presenter))
    }
}
