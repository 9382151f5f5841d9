/*
 * Rx function that, when given true, reads the contract's stored long preference and narrows it to
 * Int. When given false, it yields an empty Maybe.
 */
package app.meterreadings.counterrecords

import io.reactivex.Maybe
import io.reactivex.functions.Function

class ConsumptionLoader(
    private val viewModel: CounterRecordsFragmentViewModel,
    private val contractNumber: String
) : Function<Boolean, Maybe<Int>> {

    override fun apply(value: Boolean): Maybe<Int> = if (value) {
        viewModel.preferencesRepository.getLongValue(contractNumber)
            .map(LongToIntMapper)
            .toMaybe()
    } else {
        Maybe.empty<Int>()
    }
}
