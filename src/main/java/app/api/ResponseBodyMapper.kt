/*
 * Unwraps Retrofit responses with the same rules as InterpolatedConsumptionMapper, but
 * generically. The instance form decodes error bodies into a caller-given ApiResponse subclass,
 * while the static unwrap always uses ApiResponse itself.
 */
package app.api

import app.contract.mapping.GsonProvider
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import io.reactivex.functions.Function
import retrofit2.Response

class ResponseBodyMapper<T, E : ApiResponse>(private val errorClass: Class<E>) : Function<Response<T>, T> {

    /**
     * Declared T? but never returns null, since an empty successful body throws; an error status
     * always ends in an exception, ApiErrorException when errorClass decodes the body.
     */
    override fun apply(response: Response<T>): T? {
        if (response.isSuccessful) {
            return response.body() ?: throw RuntimeException("Received successful response with empty body")
        }

        val errorBody = response.errorBody() ?: throw RuntimeException("Received error response with empty body")
        val apiResponse: E
        try {
            apiResponse = GsonProvider.getGson().fromJson(errorBody.charStream(), errorClass)
        } catch (ex: Exception) {
            throw java.lang.RuntimeException("Failed to decode error response body", ex)
        }

        throw ApiErrorException(apiResponse)
    }

    companion object {
        /**
         * JvmStatic lets Java call unwrap directly on the class without creating a mapper or going
         * through Companion.
         */
        @JvmStatic
        fun <T> unwrap(response: Response<T>): T? {
            if (response.isSuccessful) {
                return response.body() ?: throw RuntimeException("Received successful response with empty body")
            }

            val errorBody = response.errorBody() ?: throw RuntimeException("Received error response with empty body")
            val apiResponse: ApiResponse
            try {
                apiResponse = GsonProvider.getGson().fromJson(errorBody.charStream(), ApiResponse::class.java)
            } catch (ex: Exception) {
                throw java.lang.RuntimeException("Failed to decode error response body", ex)
            }

            throw ApiErrorException(apiResponse)
        }
    }
}
