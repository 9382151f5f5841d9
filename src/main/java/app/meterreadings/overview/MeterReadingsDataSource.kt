/*
 * Declares the three reads behind the meter readings overview, each returned as an RxJava Single:
 * server readings with problem flags, pending offline readings, and per-contract reading groups.
 */
package app.meterreadings.overview

import app.contracts2.Contract
import app.meterreading3.ServerMeterReading
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import io.reactivex.Single

interface MeterReadingsDataSource {

    fun getMeterReadingsWithProblemFlags(
        isYelloCustomer: Boolean,
        contractNumber: String
    ): Single<List<ServerMeterReading>>

    fun getOfflineMeterReadings(customerNumber: String): Single<List<OfflineMeterReading>>

    fun getMeterReadingsForContract(contract: Contract): Single<Map<String, Set<String>?>?>
}
