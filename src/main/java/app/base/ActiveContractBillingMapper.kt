/*
 * Maps an active contract to a Single that looks up its optional billing period by contract
 * number.
 */
package app.base

import app.contracts2.Contract
import de.zalnolor.repository_contract.user_data.BillingPeriod
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ActiveContractBillingMapper(private val presenter: MainReceiver) :
    Function<Contract, SingleSource<Pair<Contract, BillingPeriod?>>> {
    override fun apply(activeContract: Contract) =
        presenter.billingRepository.getOptionalBillingPeriod(activeContract.contractNumber)
            .map(ContractBillingPair(activeContract))
}
