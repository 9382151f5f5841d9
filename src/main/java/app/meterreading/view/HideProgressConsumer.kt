/*
 * Consumer of a nullable Disposable that ignores its argument entirely and, when called, tells the
 * presenter's view to show its progress indicator.
 */
package app.meterreading.view

import io.reactivex.disposables.Disposable
import app.functions.ThrowingConsumer
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class HideProgressConsumer(
        val presenter: AddMeterReadingPresenter
) : ThrowingConsumer<Disposable?> {

    override fun accept(disposable: Disposable?) {
        presenter.view.showProgress()
    }
}
