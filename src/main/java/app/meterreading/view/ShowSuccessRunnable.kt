/*
 * When run, turns off the view's loading state, then reports save event code 101 with no event
 * object attached.
 */
package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class ShowSuccessRunnable(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {

    override fun run() {
        presenter.view.setLoading(false)
        presenter.view.showSaveEvent(101, null)
    }
}
