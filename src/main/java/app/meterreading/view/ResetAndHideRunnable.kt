/*
 * When run, deactivates the presenter's idling resource and then hides the view's progress
 * indicator, in that order.
 */
package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class ResetAndHideRunnable(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {

    override fun run() {
        presenter.idlingResource.deactivate()
        presenter.view.hideProgress()
    }
}
