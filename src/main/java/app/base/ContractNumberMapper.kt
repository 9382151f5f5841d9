/*
 * For one contract, asks the data repository, reached through the owning
 * OfflineReadingCheckMapper's presenter, whether offline meter readings exist for that contract
 * number.
 */
package app.base

import app.contracts2.Contract
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class ContractNumberMapper(private val presenter: OfflineReadingCheckMapper) :
    Function<Contract, SingleSource<Boolean>> {
    override fun apply(contract: Contract) =
        presenter.presenter.dataRepository.hasOfflineMeterReadings(contract.contractNumber)
}
