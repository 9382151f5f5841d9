package app.meterreading.view

import app.functions.ThrowingFunction
import app.installment2.InstallmentCheckInput
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter

class TelviVikMapper(
        val presenter: AddMeterReadingPresenter
) : ThrowingFunction<InstallmentCheckInput, Any> {

    /**
     * The active contract is fetched on each call, not at construction, so a later contract change
     * affects later results.
     */
    override fun apply(allTelviVikData: InstallmentCheckInput): Any {
        val installmentInfo = allTelviVikData.installmentInfo
        val currentConsumption = allTelviVikData.currentConsumption
        val forecast = allTelviVikData.forecast
        val contract = presenter.getActiveContract()

        return presenter.telviVikDataFactory.create(installmentInfo, currentConsumption, forecast, contract)
    }
}
