/*
 * When run, asks the presenter's view to hide its progress indicator, the same effect as
 * HideLoadingRunnable.
 */
package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class HideProgressRunnable(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {

    override fun run() {
        presenter.view.hideProgress()
    }
}
