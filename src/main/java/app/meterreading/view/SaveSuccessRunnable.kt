package app.meterreading.view

import app.functions.ThrowingRunnable
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class SaveSuccessRunnable(
        val presenter: AddMeterReadingPresenter
) : ThrowingRunnable {

    /**
     * Inputs are cleared before code 100 is shown with an event built from null.
     */
    override fun run() {
        presenter.view.clearInputs()
        presenter.view.showResult(100, presenter.createSaveEvent(null))
    }
}
