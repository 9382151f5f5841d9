/*
 * Merges active contracts and DalmeZo states into one list of menu entries, for use as an RxJava
 * BiFunction.
 */
package app.menu

import app.contracts2.Contract
import io.reactivex.functions.BiFunction
import de.zalnolor.incontrol.data.model.ContractMenuEntry
import de.zalnolor.repository_contract.user_data.DalmeZoState

object MenuEntryCombiner :
    BiFunction<List<Contract>, List<DalmeZoState>, List<Any>> {
    override fun apply(
        activeContracts: List<Contract>,
        dalmeZoStatuses: List<DalmeZoState>
    ): List<Any> {
        val entries = mutableListOf<Any>()
        // Contracts come first, then statuses, each keeping its input order; every element is cast
        // to ContractMenuEntry, so one that is not throws ClassCastException.
        for (contract in activeContracts) entries.add(contract as ContractMenuEntry)
        for (status in dalmeZoStatuses) entries.add(status as ContractMenuEntry)
        return entries
    }
}
