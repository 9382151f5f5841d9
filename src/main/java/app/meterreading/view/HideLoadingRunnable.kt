/*
 * When run, asks the add-meter-reading presenter's view to hide its progress indicator; it keeps
 * no state.
 */
package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class HideLoadingRunnable(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {

    override fun run() {
        presenter.view.hideProgress()
    }
}
