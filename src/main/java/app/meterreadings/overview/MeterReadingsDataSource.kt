package app.meterreadings.overview

import app.contracts2.Contract
import app.meterreading3.ServerMeterReading
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import xl.s_2

interface MeterReadingsDataSource {

    fun getMeterReadingsWithProblemFlags(
        isYelloCustomer: Boolean,
        contractNumber: String
    ): s_2<List<ServerMeterReading>>

    fun getOfflineMeterReadings(customerNumber: String): s_2<List<OfflineMeterReading>>

    /**
     * Both the map and each of its values may be null; callers must accept either.
     */
    fun getMeterReadingsForContract(contract: Contract): s_2<Map<String, Set<String>?>?>
}
