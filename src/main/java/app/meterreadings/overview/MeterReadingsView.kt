/*
 * Lists the calls the presenter makes on the screen: loading state, titled messages, the offline
 * and server reading lists together with contract type and groups, an empty screen, and an edit
 * action.
 */
package app.meterreadings.overview

import app.meterreading3.ServerMeterReading
import args.EditMeterReadingAction
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import de.zalnolor.repository_contract.user_data.ContractType

interface MeterReadingsView {

    fun showLoading()

    fun hideLoading()

    fun showMessage(title: String?, message: String?)

    fun showMeterReadings(
        offlineReadings: List<OfflineMeterReading>?,
        serverReadings: List<ServerMeterReading>?,
        contractType: ContractType?,
        sortedObisCodes: Map<String, Set<String>?>?
    )

    fun setLoadingEnabled(enabled: Boolean)

    fun showEmptyScreen()

    fun showError(action: EditMeterReadingAction?)
}
