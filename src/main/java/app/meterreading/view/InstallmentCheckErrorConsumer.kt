/*
 * Error handler for the installment check: it logs the throwable, which may be null, and then
 * still reports the save to the view with code -1 and an event built from the stored reading
 * information.
 */
package app.meterreading.view

import app.functions.ThrowingConsumer
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformation
import logging.Logger

class InstallmentCheckErrorConsumer(
        val presenter: AddMeterReadingPresenter,
        val saveInformation: SaveMeterReadingInformation
) : ThrowingConsumer<Throwable?> {

    override fun accept(throwable: Throwable?) {
        Logger.error(throwable, "Failed to load installment check")
        presenter.view.showSaveEvent(-1, presenter.createSaveEvent(saveInformation))
    }
}
