/*
 * Forwards each CampaignStatus it receives straight to the presenter's view as tariff info, null
 * included, without checking or transforming it.
 */
package app.meterreading.view

import app.functions.ThrowingConsumer
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter
import app.consumption.CampaignStatus

class ShowResultConsumer(
        val presenter: AddMeterReadingPresenter
) : ThrowingConsumer<CampaignStatus?> {

    override fun accept(status: CampaignStatus?) {
        presenter.view.showTariffInfo(status)
    }
}
