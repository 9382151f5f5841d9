/*
 * Ignores the Disposable it receives, which may be null, and tells the presenter's view to show
 * progress; its effect is identical to HideProgressConsumer.
 */
package app.meterreading.view

import io.reactivex.disposables.Disposable
import app.functions.ThrowingConsumer
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class MeterReadingRefreshConsumer(
        val presenter: AddMeterReadingPresenter
) : ThrowingConsumer<Disposable?> {

    override fun accept(disposable: Disposable?) {
        presenter.view.showProgress()
    }
}
