/*
 * Performs the same two steps as ResetAndHideRunnable: it deactivates the presenter's idling
 * resource, then hides the view's progress indicator.
 */
package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class ResetAndHideRunnableTwo(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {

    override fun run() {
        presenter.idlingResource.deactivate()
        presenter.view.hideProgress()
    }
}
