/*
 * Declares the backend calls for accounts, registration, passwords and secrets, billing and
 * installments, supplier lists, friends profiles, consumption and cost forecasts, service
 * requests, permissions and meter readings. One-shot calls return an RxJava Single of a Retrofit
 * Response, so the HTTP status travels with the result. Reads that are kept for reuse return
 * RxCachedSource or RxCachedSourceBase objects instead. Most write bodies are loose maps, and a
 * few are typed request models. The three members with bodies at the end only forward: two go to
 * the meter-reading sources, and reload goes to clearCache inherited from BaseApi.
 */
package app.api2

import de.zalnolor.incontrol.api.model.ApiCheckResponse
import de.zalnolor.incontrol.api.model.ApiResponse
import de.zalnolor.incontrol.api.model.account.AccountDataResponse
import de.zalnolor.incontrol.api.model.account.AccountTypeResponse
import de.zalnolor.incontrol.api.model.account.ApiResponseAccountActivation
import de.zalnolor.incontrol.api.model.account.ApiResponseResetPassword
import de.zalnolor.incontrol.api.model.account.CheckSecretResponse
import de.zalnolor.incontrol.api.model.account.ConnectContractToMekRequest
import de.zalnolor.incontrol.api.model.account.MekIdentitiesContainer
import de.zalnolor.incontrol.api.model.account.MigrateAuthIdentitiesRequest
import de.zalnolor.incontrol.api.model.account.MigrateAuthIdentitiesResponse
import de.zalnolor.incontrol.api.model.account.RemoteFriendsProfile
import de.zalnolor.incontrol.api.model.account.SecretTypeResponse
import de.zalnolor.incontrol.api.model.account.VerificationCodeRequestResponse
import de.zalnolor.incontrol.api.model.campaign.CampaignResponse
import de.zalnolor.incontrol.api.model.consumption_calculation.ConsumptionCalculationRequest
import de.zalnolor.incontrol.api.model.consumption_calculation.InterpolatedConsumptionResponse
import de.zalnolor.incontrol.api.model.costprediction.ExtrapolatedConsumptionAndCostResponse
import de.zalnolor.incontrol.api.model.costprediction.InstallmentInformationRequest
import de.zalnolor.incontrol.api.model.costprediction.InstallmentInformationResponse
import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest
import de.zalnolor.incontrol.api.model.telvivik.TelviVikComparisionRequest
import de.zalnolor.incontrol.api.model.telvivik.TelviVikComparisonResponse
import de.zalnolor.incontrol.api.model.invoice.BillingDataResponse
import de.zalnolor.incontrol.api.model.invoice.InvoiceTokenResponse
import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading
import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest
import de.zalnolor.incontrol.api.model.meterreading.MeterReadingDifferenceReason
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryCustomer
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryFriend
import de.zalnolor.incontrol.api.model.permission.RemoteEffectivePermissions
import de.zalnolor.incontrol.api.model.presupplier.ProviderResponse
import de.zalnolor.incontrol.api.model.service.ServiceRequestBody
import de.zalnolor.incontrol.api.model.userdata.RemoteDalmeZoStatus
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse

import app.invoice.PaymentStatus

import cache.rx.RxCachedSource
import cache.rx.RxCachedSourceBase

import network.BaseApi

import java.io.UnsupportedEncodingException

import okhttp3.HttpUrl

import retrofit2.Response

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Only the three members at the end have bodies; every other member is abstract and must be
 * provided by the implementing class.
 */
interface ApiService : BaseApi {

    /**
     * A Retrofit Response carries the status code and a body that is null when the call did not
     * succeed, so callers check isSuccessful before reading it; the same holds for every
     * Single<Response<...>> below.
     */
    fun getAccountData(): Single<Response<AccountDataResponse>>

    fun getAccountType(): Single<Response<AccountTypeResponse>>

    /**
     * Cached source instead of a Single; its value type is nullable, so subscribers must handle a
     * missing user record.
     */
    fun getUserData(): RxCachedSource<UserDataResponse?>

    /**
     * This and the other map-bodied calls take an untyped, nullable Map<String, Any>, so the
     * compiler does not enforce the key names and value types the server expects.
     */
    fun activateAccount(body: Map<String, Any>?): Single<Response<ApiResponseAccountActivation>>

    fun registerCustomer(body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun registerFriend(body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun checkActivationToken(token: String): Single<Response<ApiResponse>>

    fun deleteCustomerAccount(): Single<Response<ApiResponse>>

    fun deleteFriendAccount(): Single<Response<ApiResponse>>

    fun sendPasswordLink(body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun deleteMeterReading(meterReadingId: String): Single<Response<ApiResponse>>

    fun checkForMergeableFriendsAccount(): Single<Response<ApiResponse>>

    fun sendActivationLink(body: Map<String, Any>?): Single<Response<ApiResponse>>

    /**
     * Takes the email directly, unlike sendActivationLink, which gets its data through a map.
     */
    fun resendActivationToken(email: String): Single<Response<ApiResponse>>

    fun resetPassword(body: Map<String, Any>?): Single<Response<ApiResponseResetPassword>>

    fun changePassword(body: Map<String, Any>?): Single<Response<ApiResponse>>

    /**
     * Contract-scoped calls like this one take the contract id as a separate non-null string next
     * to the body map.
     */
    fun checkVerificationCode(contractId: String, body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun checkSecret(secretType: String, body: Map<String, Any>?): Single<Response<CheckSecretResponse>>

    fun getSecretType(identifier: String): Single<Response<SecretTypeResponse>>

    fun requestVerificationCode(contractId: String, body: Map<String, Any>?): Single<Response<VerificationCodeRequestResponse>>

    fun createNewBillingPeriod(contractId: String, body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun extendBillingPeriod(contractId: String): Single<Response<ApiResponse>>

    /**
     * Returns a cached source for the given contract id; the list type is non-null, unlike the
     * nullable user data source.
     */
    fun getBillingData(contractId: String): RxCachedSource<List<BillingDataResponse>>

    /**
     * Returns app.invoice.PaymentStatus items, an app type rather than one of the api model
     * classes.
     */
    fun getCurrentInstallmentsPlan(contractId: String): Single<Response<List<PaymentStatus>>>

    fun getInvoiceToken(contractId: String, invoiceId: String, type: String): Single<Response<InvoiceTokenResponse>>

    /**
     * Response<Void> has no body to parse, so only the status code tells success; the two
     * profiling-permission calls below work the same way.
     */
    fun deactivatePaperCommunication(body: Map<String, Any>?): Single<Response<Void>>

    /**
     * The electricity and gas supplier lists are looked up separately, each by a zip string.
     */
    fun dnbGetElectricityProviderList(zip: String): Single<Response<ProviderResponse>>

    fun dnbGetGasProviderList(zip: String): Single<Response<ProviderResponse>>

    fun saveDnbElectricityData(body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun saveDnbGasData(body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun getCampaign(): RxCachedSource<CampaignResponse>

    fun getFriendsProfile(): RxCachedSource<RemoteFriendsProfile>

    fun saveFriendsProfile(body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun saveFriendsProfileConsumption(contractId: String, body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun saveFriendsProfilePrices(contractId: String, body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun saveFriendsProfileInstallments(contractId: String, body: Map<String, Any>?): Single<Response<ApiResponse>>

    fun saveFriendsProfileInvoiceMeterReading(contractId: String, body: Map<String, Any>?): Single<Response<ApiResponse>>

    /**
     * RxCachedSourceBase takes a request type and a nullable response type, so this source is
     * parameterised by a ConsumptionCalculationRequest rather than by method arguments.
     */
    fun getConsumptionCalculation(): RxCachedSourceBase<ConsumptionCalculationRequest, InterpolatedConsumptionResponse?>

    fun getCostPrediction(): RxCachedSourceBase<PredictionInformationRequest, ExtrapolatedConsumptionAndCostResponse?>

    fun saveInstallment(contractId: String, body: Map<String, Any>?): Single<Response<ApiResponse>>

    /**
     * Unlike the two forecast sources above, this one is bound to a contract id, and its response
     * type is not nullable.
     */
    fun getInstallmentInformation(contractId: String): RxCachedSourceBase<InstallmentInformationRequest, InstallmentInformationResponse>

    fun checkApiHealth(): Single<Response<ApiCheckResponse>>

    fun mergeFriendsAccount(body: Map<String, Any>?): Single<Response<ApiResponse>>

    /**
     * Both service-request calls share the same nullable typed body and the same return type.
     */
    fun sendServiceRequest(body: ServiceRequestBody?): Single<Response<ApiResponse>>

    fun sendServiceWithEMailRequest(body: ServiceRequestBody?): Single<Response<ApiResponse>>

    fun deleteContract(contractId: String): Single<Response<ApiResponse>>

    fun getTelviVikComparison(body: TelviVikComparisionRequest?): Single<Response<TelviVikComparisonResponse>>

    fun getMeterReadingDifferenceReasons(): Single<Response<List<MeterReadingDifferenceReason>>>

    fun getDalmeZoStatusForContract(contractId: String): Single<Response<RemoteDalmeZoStatus>>

    /**
     * Grant takes a permission string; revoke below takes only the contract id.
     */
    fun grantProfillingPermission(contractId: String, permission: String): Single<Response<Void>>

    fun revokeProfillingPermission(contractId: String): Single<Response<Void>>

    fun getMekIdentities(): Single<Response<MekIdentitiesContainer>>

    fun connectContractToMek(body: ConnectContractToMekRequest?): Single<Response<ApiResponse>>

    /**
     * Cached like the user data, with a nullable value type, so a null permissions result must be
     * handled.
     */
    fun getEffectivePermissions(): RxCachedSource<RemoteEffectivePermissions?>

    fun migrateAuthIdentities(body: MigrateAuthIdentitiesRequest?): Single<Response<MigrateAuthIdentitiesResponse>>

    /**
     * The contract id may be null here but not in the matching put; getContractInfo simply returns
     * this source.
     */
    fun getCustomerMeterReadings(contractId: String?): RxCachedSourceBase<CustomerMeterReadingsRequest, List<RemoteMeterReading>?>

    /**
     * Saving needs a non-null contract id and returns a meter-reading-specific response, not the
     * shared ApiResponse.
     */
    fun putCustomerMeterReadings(contractId: String, body: SaveMeterReadingEntryCustomer?): Single<Response<ApiResponseSaveMeterReading>>

    fun getFriendMeterReadings(contractId: String?): RxCachedSourceBase<FriendMeterReadingsRequest, List<RemoteMeterReading>?>

    fun putFriendMeterReadings(contractId: String, body: SaveMeterReadingEntryFriend?): Single<Response<ApiResponseSaveMeterReading>>

    @Throws(UnsupportedEncodingException::class)
    fun buildUrl(path: String, value: String): HttpUrl

    fun setLoggingEnabled(enabled: Boolean)

    /** The customer meter readings source of the contract. */
    fun getContractInfo(contractId: String?) = getCustomerMeterReadings(contractId)

    /** The friend meter readings source of the contract. */
    fun getFriendReadingsSource(contractId: String?) = getFriendMeterReadings(contractId)

    /** Drops every cached response, so the next reads come from the network. */
    fun reload(): Completable = clearCache()
}
