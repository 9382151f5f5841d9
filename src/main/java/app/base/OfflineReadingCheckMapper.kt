/*
 * Maps a contract list to a Single of whether any contract has offline meter readings.
 */
package app.base

import app.contracts2.Contract
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Observable

class OfflineReadingCheckMapper(val presenter: MainReceiver) :
    Function<List<Contract>, SingleSource<Boolean>> {
    /**
     * The first true result wins. For example, [false, true] gives true, while an empty list gives
     * false. Any error also becomes false.
     */
    override fun apply(list: List<Contract>) =
        Observable.fromIterable(list)
            .flatMapSingle(ContractNumberMapper(this))
            .filter(TruthyPredicate)
            .first(false)
            .onErrorReturn(OfflineCheckErrorHandler)
}
