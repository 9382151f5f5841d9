/*
 * Maps one contract to an Observable of its server meter readings, fetched from the teaser's
 * meterReadingsRepository, which it reaches through the parent ReadingsNeededMapper.
 */
package app.contracts

import app.contracts2.Contract
import app.contracts2.UserContracts
import app.meterreading3.ServerMeterReading
import io.reactivex.Observable
import io.reactivex.functions.Function

class ContractNumberMapper(private val parent: ReadingsNeededMapper, private val customerInfo: UserContracts) : Function<Contract, Observable<List<ServerMeterReading>>> {
    /**
     * The first argument tells the repository whether the user holds a customer contract; the
     * third is true for every contract.
     */
    override fun apply(contract: Contract): Observable<List<ServerMeterReading>> =
        parent.owner.meterReadingsRepository
            .getMeterReadingList(customerInfo.hasCustomerContract(), contract.contractNumber, true)
            .toObservable()
}
