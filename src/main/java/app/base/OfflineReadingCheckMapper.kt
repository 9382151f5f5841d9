package app.base

import app.contracts2.Contract
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import xl.l_2

class OfflineReadingCheckMapper(val presenter: MainReceiver) :
    Function<List<Contract>, SingleSource<Boolean>> {
    /**
     * first(false) gives false for an empty list or when no contract reports offline readings.
     */
    override fun apply(list: List<Contract>) =
        l_2.fromIterable(list)
            .flatMapSingle(ContractNumberMapper(this))
            .filter(TruthyPredicate)
            .first(false)
            .u(OfflineCheckErrorHandler)
}
