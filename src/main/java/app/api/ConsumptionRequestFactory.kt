package app.api

import app.contracts.ContractFilter
import app.contracts2.UserContracts
import app.emptyscreen.ActionConsumer
import de.zalnolor.incontrol.api.model.consumption_calculation.ConsumptionCalculationRequest
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading

/**
 * Builds the consumption calculation request for one contract: the first contract whose number
 * matches fills the prediction type, gas information, zip code and readings (ActionConsumer case 8);
 * with no match the request keeps its defaults.
 */
class ConsumptionRequestFactory {

    fun createRequest(userData: UserContracts, contractAccountNumber: String,
                      meterReadings: List<RemoteMeterReading>): ConsumptionCalculationRequest {
        val request = ConsumptionCalculationRequest()
        userData.contracts.stream()
                .filter(ContractFilter(contractAccountNumber, 8))
                .findFirst()
                .ifPresent(ActionConsumer(request, meterReadings))
        return request
    }
}
