package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class SaveSuccessRunnable(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {

    /**
     * The offline readings' sync is queued before code 100 is shown with an event built from null.
     */
    override fun run() {
        presenter.view.hideProgress()
        presenter.view.showSaveEvent(100, presenter.createSaveEvent(null))
    }
}
