/*
 * Produces a consumption series for one contract account in a single reactive chain. Meter
 * readings are fetched and reduced to those flagged plausible, then the factory turns them into a
 * calculation request. That request goes through the api service, and the response is unwrapped
 * and mapped to a series. The request built in the middle step is also handed to
 * ConsumptionValueMapper, which needs its contract type to pick the output field. getContractInfo
 * only delegates to clearRequestConsumptionCalculation.
 */
package app.api

import app.api2.ApiService
import app.contracts2.UserContracts
import app.meterreading.api.MeterReadingService
import app.repository.TimeoutProvider
import consumption.ConsumptionSeries
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function

class ConsumptionCalculationRepository(
        private val inControlRepository: ApiService,
        private val consumptionRequestFactory: ConsumptionRequestFactory,
        private val requestMeterReadingsRepository: MeterReadingService) : TimeoutProvider {

    /**
     * Stateless, so one shared instance serves every call; it keeps a reading only when
     * isPlausible is exactly true, so a null flag counts as not plausible.
     */
    private class PlausibleReadingsFilter : Function<List<RemoteMeterReading>, List<RemoteMeterReading>> {

        override fun apply(remoteMeterReadings: List<RemoteMeterReading>): List<RemoteMeterReading> {
            return remoteMeterReadings.filter { it.isPlausible == true }
        }

        companion object {
            val instance = PlausibleReadingsFilter()
        }
    }

    override fun getContractInfo(): Completable {
        return inControlRepository.clearRequestConsumptionCalculation()
    }

    override fun fetchConsumption(userData: UserContracts, contractAccountNumber: String,
                                  includePending: Boolean, includeNonPlausible: Boolean): Single<ConsumptionSeries> {
        return requestMeterReadingsRepository.fetchMeterReadings(includePending, contractAccountNumber, includeNonPlausible)
                .map(PlausibleReadingsFilter.instance)
                .map { plausibleRemoteMeterReadings ->
                    consumptionRequestFactory.createRequest(userData, contractAccountNumber, plausibleRemoteMeterReadings)
                }
                .flatMap { request ->
                    inControlRepository.getConsumptionCalculation().fetchCachedOrNetwork(request)
                            .map(InterpolatedConsumptionMapper.instance)
                            .map(ConsumptionValueMapper(request))
                }
    }
}
