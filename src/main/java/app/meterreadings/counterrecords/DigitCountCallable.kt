/*
 * Deferred source for the digit count. For Yello customers it emits the meter's digitCountHt when
 * a meter and that value exist; otherwise it completes empty.
 */
package app.meterreadings.counterrecords

import io.reactivex.Maybe
import java.util.concurrent.Callable

class DigitCountCallable(private val viewModel: CounterRecordsFragmentViewModel) : Callable<Maybe<Int>> {

    override fun call(): Maybe<Int> = if (viewModel.activeContract.isYelloCustomer) {
        viewModel.activeContract.meter.orElse(null)?.digitCountHt?.let { Maybe.just(it) } ?: Maybe.empty()
    } else Maybe.empty()
}
