/*
 * Pipeline function that, for each SaveMeterReadingInformation, has the presenter's data
 * interactor save the active contract's customer flag and number to file, then returns a
 * CompositeSingle built from that same input.
 */
package app.meterreading.view

import app.constants.CompositeSingle
import app.functions.ThrowingFunction
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformation
import io.reactivex.SingleSource
import java.io.IOException

class SaveMeterReadingMapper(
        val presenter: AddMeterReadingPresenter
) : ThrowingFunction<SaveMeterReadingInformation, SingleSource<SaveMeterReadingInformation>> {

    @Throws(IOException::class)
    override fun apply(saveMeterReadingInformation: SaveMeterReadingInformation): SingleSource<SaveMeterReadingInformation> {
        // Runs before the return, so if the save throws, the input is never passed on downstream.
        presenter.dataInteractor.saveToFile(
                presenter.getActiveContract().isYelloCustomer(),
                presenter.getActiveContract().getContractNumber()
        )
        return CompositeSingle(saveMeterReadingInformation)
    }
}
