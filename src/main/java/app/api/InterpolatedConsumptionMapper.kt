/*
 * Unwraps a Retrofit response into its body or an exception: a successful status with a body
 * returns that body and anything else throws, so downstream operators only see a real response
 * object.
 */
package app.api

import app.contract.mapping.GsonProvider
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.api.model.consumption_calculation.InterpolatedConsumptionResponse
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import io.reactivex.functions.Function
import retrofit2.Response

class InterpolatedConsumptionMapper : Function<Response<InterpolatedConsumptionResponse?>, InterpolatedConsumptionResponse> {

    override fun apply(response: Response<InterpolatedConsumptionResponse?>): InterpolatedConsumptionResponse {
        if (response.isSuccessful) {
            return response.body() ?: throw RuntimeException("Received successful response with empty body")
        }

        // On an error status the body is decoded as ApiResponse and rethrown as ApiErrorException;
        // a missing body or a decode failure becomes a plain RuntimeException, the latter keeping
        // the cause.
        val errorBody = response.errorBody() ?: throw RuntimeException("Received error response with empty body")
        val apiResponse: ApiResponse
        try {
            apiResponse = GsonProvider.getGson().fromJson(errorBody.charStream(), ApiResponse::class.java)
        } catch (ex: Exception) {
            throw java.lang.RuntimeException("Failed to decode error response body", ex)
        }

        throw ApiErrorException(apiResponse)
    }

    companion object {
        val instance = InterpolatedConsumptionMapper()
    }
}
