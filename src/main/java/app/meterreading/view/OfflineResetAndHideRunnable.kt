package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class OfflineResetAndHideRunnable(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {
    /**
     * Ends the offline save as every save outcome ends: the idling resource is deactivated and the
     * dialog dismissed.
     */
    override fun run() {
        presenter.idlingResource.deactivate()
        presenter.view.dismissDialog()
    }
}
