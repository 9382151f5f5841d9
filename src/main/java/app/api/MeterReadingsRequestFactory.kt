/*
 * Builds the two meter readings request types for one contract, looked up by its number in the
 * user data. Both methods share the same lookup and fail the same way, then copy different
 * contract fields. The customer request gets gas values and parsed tariffs, and the friend request
 * gets price data alone.
 */
package app.api

import de.zalnolor.incontrol.api.model.costprediction.GasConsumptionInformation
import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse
import de.zalnolor.repository.RequestCouldNotBeCreatedException

class MeterReadingsRequestFactory(private val stringToApiResponseConverter: JsonListParser) {
    @Throws(RequestCouldNotBeCreatedException::class)
    fun createCustomerMeterReadingsRequest(userData: UserDataResponse, contractNumber: String): CustomerMeterReadingsRequest {
        // Takes the first contract whose number matches; a null contracts list or no match throws
        // RequestCouldNotBeCreatedException, which @Throws declares for Java callers.
        val contract = userData.contracts?.find { contractNumber == it.contractNumber }
                ?: throw RequestCouldNotBeCreatedException()

        val request = CustomerMeterReadingsRequest()
        request.gasInformation = GasConsumptionInformation().apply {
            averageStateNumber = contract.gasCompressibility
            averageGasCalorificValue = contract.gasCalorificValue
        }
        request.tariffs = stringToApiResponseConverter.parseJsonList(contract.tariffs)

        return request
    }

    @Throws(RequestCouldNotBeCreatedException::class)
    fun createFriendMeterReadingsRequest(userData: UserDataResponse, contractNumber: String): FriendMeterReadingsRequest {
        val contract = userData.contracts?.find { contractNumber == it.contractNumber }
                ?: throw RequestCouldNotBeCreatedException()

        val request = FriendMeterReadingsRequest()
        request.priceData = contract.priceData

        return request
    }
}
