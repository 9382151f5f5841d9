/*
 * Serves the overview's reads from the server and offline reading repositories plus the days
 * stored in DataInteractor. Server readings are merged with those days to set a forecast-problem
 * flag, offline readings are narrowed to one account, and reading groups pass straight through.
 */
package app.meterreadings.overview

import app.contracts2.Contract
import app.meterreading3.ServerMeterReading
import app.meterreading5.OfflineMeterReadingRepository
import app.repository.MeterReadingRepository
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import io.reactivex.Single

class MeterReadingsDataSourceImpl(
    private val meterReadingsRepository: MeterReadingRepository,
    private val offlineReadingsRepository: OfflineMeterReadingRepository,
    private val dataInteractor: DataInteractor
) : MeterReadingsDataSource {

    override fun getMeterReadingsWithProblemFlags(
        isYelloCustomer: Boolean,
        contractNumber: String
    ): Single<List<ServerMeterReading>> {
        // The combiner runs only after both Singles have emitted; an error from either one fails
        // the whole result.
        return Single.zip(
            meterReadingsRepository.getMeterReadingList(isYelloCustomer, contractNumber, true),
            dataInteractor.getAllDays().map { it.orEmpty() },
            { readings, problematicReadingsDates ->
                if (problematicReadingsDates.isNotEmpty()) {
                    val readingsWithProblemFlags =
                        mutableListOf<ServerMeterReading>()
                    for (reading in readings) {
                        // Example: with days {D1}, readings dated D1 and D2 become copies flagged
                        // true and false, matched by contains on the date.
                        readingsWithProblemFlags.add(
                            reading.copy(
                                isForecastProblematic = problematicReadingsDates.contains(
                                    reading.date
                                )
                            )
                        )
                    }
                    return@zip readingsWithProblemFlags
                } else {
                    // With no days, readings keep the isForecastProblematic value the repository
                    // gave; it is not reset to false.
                    return@zip readings
                }
            }
        )
    }

    override fun getOfflineMeterReadings(customerNumber: String): Single<List<OfflineMeterReading>> {
        // A missing stored value counts as no readings. Of the rest, only those whose
        // contractAccountNumber equals the given number are kept, and not those the app API
        // took (SUCCESS): the API's list holds them.
        return offlineReadingsRepository.getOfflineMeterReadings()
            .map<List<OfflineMeterReading>> { if (it.isPresent) it.get() else emptyList() }
            .map { list -> list.filter { it.contractAccountNumber == customerNumber && it.state != OfflineMeterReading.State.SUCCESS } }
    }

    /**
     * Nulls from the repository, for the whole map or for a single set, are passed on unchanged.
     */
    override fun getMeterReadingsForContract(contract: Contract): Single<Map<String, Set<String>?>?> =
        meterReadingsRepository.getMeterReadingGroups(contract)
}
