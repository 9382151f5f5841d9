package network

import io.reactivex.Completable

/**
 * Clearing of the app API's response cache: all of it, or the entries of one kind of request.
 * Nothing is deleted until the returned Completable is subscribed.
 */
interface BaseApi {

    fun clearCache(): Completable

    fun clearFriendsProfileCache(): Completable

    fun clearMeterReadingsCache(): Completable

    fun clearCostPredictionCache(): Completable

    fun clearRequestConsumptionCalculation(): Completable

    fun clearInstallmentInformationCache(): Completable

    fun clearContractsData(): Completable
}
