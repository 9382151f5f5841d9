/*
 * Maps one InstallmentCheckInput to a CampaignStatus: it unpacks the installment info, current
 * consumption and forecast, adds the presenter's active contract, and leaves the calculation to
 * the presenter's telviVikDataFactory.
 */
package app.meterreading.view

import app.consumption.CampaignStatus
import app.functions.ThrowingFunction
import app.installment2.InstallmentCheckInput
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class TelviVikMapper(
        val presenter: AddMeterReadingPresenter
) : ThrowingFunction<InstallmentCheckInput, CampaignStatus> {

    override fun apply(allTelviVikData: InstallmentCheckInput): CampaignStatus {
        val installmentInfo = allTelviVikData.installmentInfo
        val currentConsumption = allTelviVikData.currentConsumption
        val forecast = allTelviVikData.forecast
        // Read on each apply call, so the contract used is whatever is active at that moment.
        val contract = presenter.getActiveContract()

        return presenter.telviVikDataFactory.calculate(installmentInfo, currentConsumption, forecast, contract)
    }
}
