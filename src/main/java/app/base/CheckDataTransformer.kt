package app.base

import app.installment2.InstallmentCheckInput

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * Loads the installment check data off the main thread and refreshes the view once it is done,
 * whether it succeeded or not.
 */
class CheckDataTransformer(private val presenter: MainReceiver) :
    SingleTransformer<InstallmentCheckInput, InstallmentCheckInput> {
    override fun apply(upstream: Single<InstallmentCheckInput>): SingleSource<InstallmentCheckInput> =
        upstream
            .subscribeOn(presenter.schedulerProvider.ioScheduler)
            .observeOn(presenter.schedulerProvider.computationScheduler)
            .doFinally(ProgressRefreshRunnable(presenter))
}
