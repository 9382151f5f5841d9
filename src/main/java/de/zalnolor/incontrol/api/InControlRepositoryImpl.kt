/*
 * Adapts the InControl REST endpoints to ApiService by building a Retrofit service over one OkHttp
 * client and forwarding each method to it. The init block assembles the client from the injected
 * interceptors plus an internal force-network interceptor, a Gson converter with custom adapters,
 * and the Retrofit proxy stored in api; every other method depends on that having run. One-shot
 * methods build an unexecuted Call and pass it to rxDataSourceFactory.executeCached. Read methods
 * return RxCachedSource objects whose createCall receives a CachingTag and uses the session
 * duration. Cache-clearing methods delete stored responses from cachedResponseDao by patterns
 * built on baseUrl.
 */
package de.zalnolor.incontrol.api

import cache.rx.RxCachedSourceWithRequest as ParameterizedRxCachedSource
import cache.rx.RxCachedSource
import cache.rx.RxCachedSourceBase
import cache.rx.RxCachedSourceNoRequest as SimpleRxCachedSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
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
import de.zalnolor.incontrol.api.model.activationlink.ActivationLinkRequest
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
import de.zalnolor.incontrol.api.util.EpochLongDeserializer
import environment.AppApiEnvironment
import app.http.cache.CachedResponseDao
import app.http.cache.CachingInterceptor
import app.http.cache.CachingTag
import app.http.cache.ForceNetworkInterceptor
import app.invoice.PaymentStatus
import java.net.URLEncoder
import java.util.Optional
import java.util.concurrent.Callable
import app.api2.LambdaCallable
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import app.api2.ApiService
import app.api2.AuthInterceptor
import app.api2.DurationDefaults
import app.api2.SubscriptionKeyInterceptor
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Repository for the InControl API.
 * It implements the [ApiService] and provides fresh or cached responses for the InControl
 * repository calls.
 *
 * @param appApiEnvironment [AppApiEnvironment] providing the base url and the subscription key.
 * @param cachedResponseDao [CachedResponseDao] used to clear cached responses.
 * @param rxDataSourceFactory [ApiCallCache] that runs the calls and the cache clearing.
 * @param requestPreparationInterceptor [RequestPreparationInterceptor] added to the http client.
 * @param diskCacheInterceptor [CachingInterceptor] added to the http client.
 * @param oAuthSecurityInterceptor [AuthInterceptor] added to the http client.
 * @param apiSecurityInterceptor [SubscriptionKeyInterceptor] added to the http client.
 * @param loggingInterceptor optional [HttpLoggingInterceptor], added as network interceptor when
 * present.
 */
class InControlRepositoryImpl(private val appApiEnvironment: AppApiEnvironment,
    private val cachedResponseDao: CachedResponseDao, private val rxDataSourceFactory: ApiCallCache,
    requestPreparationInterceptor: RequestPreparationInterceptor, diskCacheInterceptor: CachingInterceptor,
    oAuthSecurityInterceptor: AuthInterceptor, apiSecurityInterceptor: SubscriptionKeyInterceptor,
    loggingInterceptor: Optional<HttpLoggingInterceptor>) : ApiService {

/**
 * Parsed once at construction; toHttpUrl throws IllegalArgumentException for a malformed
 * environment URL, so a bad value makes construction fail. Retrofit also rejects a base URL whose
 * path doesn't end in a slash, so toString() always ends in one and the cache patterns below can
 * append relative paths such as accounts/profil% directly.
 */
private val baseUrl: HttpUrl = appApiEnvironment.url.toHttpUrl()
  /**
   * Interceptor whose flag is toggled through [setLoggingEnabled].
   */
  private val offlineFlagInterceptor: ForceNetworkInterceptor = ForceNetworkInterceptor()
  /**
   * Has no initializer and is assigned only at the end of the init block, so nothing that runs
   * before that point may read it.
   */
  private val api: IncontrolApi

  /**
   * Writes enabled into the forceNetwork flag of offlineFlagInterceptor, the same instance added
   * to the client in init, so the flag can be changed at runtime without rebuilding the client.
   */
  override fun setLoggingEnabled(enabled: Boolean) {
    offlineFlagInterceptor.forceNetwork.set(enabled)
  }

  /**
   * Wraps the address in an ActivationLinkRequest body. Like every one-shot method here, it only
   * creates the Retrofit Call, which sends nothing until it is executed or enqueued, and leaves
   * running it to executeCached.
   */
  override fun resendActivationToken(email: String): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.resendActivationLink(ActivationLinkRequest(email))
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Builds an absolute invoice PDF link on baseUrl without going through api. The trailing slash
   * in rechnungen/pdf/ leaves an empty last segment, so the path ends in a slash. Token and file
   * name are form-encoded by URLEncoder and then added as already-encoded parameters, so OkHttp
   * doesn't encode them twice; for example fileName "a b.pdf" becomes fn=a+b.pdf. The subscription
   * key goes through addQueryParameter, which encodes it itself.
   */
  override fun buildUrl(token: String, fileName: String): HttpUrl {
    return baseUrl.newBuilder()
	.addEncodedPathSegments("rechnungen/pdf/")
	.addEncodedQueryParameter("pdfrechnungstoken", URLEncoder.encode(token, "utf-8"))
	.addEncodedQueryParameter("fn", URLEncoder.encode(fileName, "utf-8"))
	.addQueryParameter("subscription-key", appApiEnvironment.subscriptionKey)
	.build()
  }

  /**
   * The map goes to api.activateAccount unchanged, null included; no validation happens here.
   */
  override fun activateAccount(map: Map<String, Any>?): Single<Response<ApiResponseAccountActivation>> {
    val call: Call<ApiResponseAccountActivation> = api.activateAccount(map)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Unlike the targeted clear methods below, this empties the whole response store and doesn't go
   * through rxDataSourceFactory.runAsync. The DAO call is deferred until subscription and runs on
   * the subscribing thread unless the caller adds subscribeOn. The Unit result only satisfies the
   * Callable; a Completable discards it and reports just completion or the thrown exception.
   */
  override fun clearCache(): Completable {
    return Completable.fromCallable(LambdaCallable {
	  cachedResponseDao.clear()
	  Unit
	})
  }

  /**
   * Takes no arguments; the endpoint decides from the authenticated request alone, as the client
   * adds authentication in init.
   */
  override fun checkForMergeableFriendsAccount(): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.checkForMergeableFriendsAccount()
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * The pattern is the full base URL string followed by accounts/profil%, so for a base URL ending
   * in /api/ the DAO receives that URL plus accounts/profil% as one string.
   */
  override fun clearFriendsProfileCache(): Completable {
    return rxDataSourceFactory.runAsync { cachedResponseDao.deleteByRequestBody(baseUrl.toString() + "accounts/profil%") }
  }

  /**
   * Two deletions run in one runAsync block and differ only in kunde versus friend. Each has % in
   * place of the segment after zaehlerstaende/, so one call covers the customer and friend reading
   * entries for every contract at once.
   */
  override fun clearMeterReadingsCache(): Completable {
    return rxDataSourceFactory.runAsync {
    cachedResponseDao.deleteByRequestBody(baseUrl.toString() + "zaehlerstaende/%/kunde%")
	cachedResponseDao.deleteByRequestBody(baseUrl.toString() + "zaehlerstaende/%/friend%")
	}
  }

  /**
   * Same scheme as clearFriendsProfileCache, with the prognosis path prefix; the methods up to
   * clearContractsData differ only in that prefix.
   */
  override fun clearCostPredictionCache(): Completable {
    return rxDataSourceFactory.runAsync { cachedResponseDao.deleteByRequestBody(baseUrl.toString() + "verbraeuche/prognoseberechnen%") }
  }

  override fun clearRequestConsumptionCalculation(): Completable {
    return rxDataSourceFactory.runAsync { cachedResponseDao.deleteByRequestBody(baseUrl.toString() + "verbraeuche/verbrauchberechnen%") }
  }

  override fun clearInstallmentInformationCache(): Completable {
    return rxDataSourceFactory.runAsync { cachedResponseDao.deleteByRequestBody(baseUrl.toString() + "abschlaege/abschlagsinformationen%") }
  }

  override fun clearContractsData(): Completable {
    return rxDataSourceFactory.runAsync { cachedResponseDao.deleteByRequestBody(baseUrl.toString() + "vertraege/laden%") }
  }

  /**
   * The map is forwarded unchanged; the outcome arrives in the generic ApiResponse body.
   */
  override fun changePassword(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.changePassword(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun checkActivationToken(token: String): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.checkActivationToken(token)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * The health check goes through the same client and interceptor chain as every other call, so
   * the subscription key and authentication interceptors also run for it.
   */
  override fun checkApiHealth(): Single<Response<ApiCheckResponse>> {
    val call: Call<ApiCheckResponse> = api.checkApiHealth()
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * The code becomes part of the request alongside the map; neither is checked for empty values
   * here.
   */
  override fun checkSecret(code: String, map: Map<String, Any>?): Single<Response<CheckSecretResponse>> {
    val call: Call<CheckSecretResponse> = api.checkSecret(code, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun checkVerificationCode(registrationCode: String,
      map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.checkVerificationCode(registrationCode, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun connectContractToMek(request: ConnectContractToMekRequest?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.connectContractToMek(request)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun createNewBillingPeriod(invoiceNumber: String, map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.createNewBillingPeriod(invoiceNumber, map)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Response<Void> carries only status and headers; Retrofit gives a null body() for it, so
   * callers must read the outcome from the status code.
   */
  override fun deactivatePaperCommunication(map: Map<String, Any>?): Single<Response<Void>> {
    val call: Call<Void> = api.deactivatePaperCommunication(map)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Only the contract account number is sent; this method leaves stored contract responses in
   * place, and clearing them is up to clearContractsData.
   */
  override fun deleteContract(contractAccountNumber: String): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.deleteContract(contractAccountNumber)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun deleteCustomerAccount(): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.deleteCustomerAccount()
	return rxDataSourceFactory.executeCached(call)
  }

  override fun deleteFriendAccount(): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.deleteFriendAccount()
	return rxDataSourceFactory.executeCached(call)
  }

  override fun deleteMeterReading(meterReadingId: String): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.deleteMeterReading(meterReadingId)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * The query string is forwarded as typed; getting a fresh or reused result is left to
   * executeCached, like the gas variant below.
   */
  override fun dnbGetElectricityProviderList(query: String): Single<Response<ProviderResponse>> {
    val call: Call<ProviderResponse> = api.dnbGetElectricityProviderList(query)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun dnbGetGasProviderList(query: String): Single<Response<ProviderResponse>> {
    val call: Call<ProviderResponse> = api.dnbGetGasProviderList(query)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun extendBillingPeriod(invoiceNumber: String): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.extendBillingPeriod(invoiceNumber)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun getAccountData(): Single<Response<AccountDataResponse>> {
    val call: Call<AccountDataResponse> = api.getAccountData()
	return rxDataSourceFactory.executeCached(call)
  }

  override fun getAccountType(): Single<Response<AccountTypeResponse>> {
    val call: Call<AccountTypeResponse> = api.getAccountType()
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * The Call is typed as a list, so Gson builds the PaymentStatus elements from a JSON array in
   * the response.
   */
  override fun getCurrentInstallmentsPlan(
      contractAccountNumber: String): Single<Response<List<PaymentStatus>>> {
    val call: Call<List<PaymentStatus>> = api.getCurrentInstallmentsPlan(
      contractAccountNumber)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun getTelviVikComparison(
      request: TelviVikComparisionRequest?): Single<Response<TelviVikComparisonResponse>> {
    val call: Call<TelviVikComparisonResponse> = api.getTelviVikComparison(
      request)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * All three identifiers are forwarded unchanged; empty strings are not rejected here.
   */
  override fun getInvoiceToken(contractAccountNumber: String, documentId: String,
      storageRepositoryId: String): Single<Response<InvoiceTokenResponse>> {
    val call: Call<InvoiceTokenResponse> = api.getInvoiceToken(contractAccountNumber,
	  documentId, storageRepositoryId)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun getMekIdentities(): Single<Response<MekIdentitiesContainer>> {
    val call: Call<MekIdentitiesContainer> = api.getMekIdentities()
	return rxDataSourceFactory.executeCached(call)
  }

  override fun getMeterReadingDifferenceReasons(): Single<Response<List<MeterReadingDifferenceReason>>> {
    val call: Call<List<MeterReadingDifferenceReason>> = api.getMeterReadingDifferenceReasons()
	return rxDataSourceFactory.executeCached(call)
  }

  override fun getSecretType(code: String): Single<Response<SecretTypeResponse>> {
    val call: Call<SecretTypeResponse> = api.getSecretType(code)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun getDalmeZoStatusForContract(contractAccountNumber: String): Single<Response<RemoteDalmeZoStatus>> {
    val call: Call<RemoteDalmeZoStatus> = api.getDalmeZoStatusForContract(contractAccountNumber)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Both strings are forwarded unchanged, and the Void response again leaves only the status code
   * to check.
   */
  override fun grantProfillingPermission(profilingid: String,
      appversion: String): Single<Response<Void>> {
    val call: Call<Void> = api.grantProfillingPermission(profilingid, appversion)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun mergeFriendsAccount(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.mergeFriendsAccount(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun migrateAuthIdentities(
      request: MigrateAuthIdentitiesRequest?): Single<Response<MigrateAuthIdentitiesResponse>> {
    val call: Call<MigrateAuthIdentitiesResponse> = api.migrateAuthIdentities(
      request)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Saving a reading leaves stored reading responses untouched; removing them is a separate call
   * to clearMeterReadingsCache.
   */
  override fun putCustomerMeterReadings(contractAccountNumber: String,
      customer: SaveMeterReadingEntryCustomer?): Single<Response<ApiResponseSaveMeterReading>> {
    val call: Call<ApiResponseSaveMeterReading> = api.putCustomerMeterReadings(
      contractAccountNumber, customer)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Friend counterpart of putCustomerMeterReadings, sending a SaveMeterReadingEntryFriend instead;
   * a null entry is passed through as is.
   */
  override fun putFriendMeterReadings(contractAccountNumber: String,
      friend: SaveMeterReadingEntryFriend?): Single<Response<ApiResponseSaveMeterReading>> {
    val call: Call<ApiResponseSaveMeterReading> = api.putFriendMeterReadings(
      contractAccountNumber, friend)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun registerCustomer(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.registerCustomer(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun registerFriend(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.registerFriend(map)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * The registration code is sent alongside the map; the reply is the specific
   * VerificationCodeRequestResponse, not the generic ApiResponse.
   */
  override fun requestVerificationCode(registrationCode: String,
      map: Map<String, Any>?): Single<Response<VerificationCodeRequestResponse>> {
    val call: Call<VerificationCodeRequestResponse> = api.requestVerificationCode(registrationCode, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun resetPassword(map: Map<String, Any>?): Single<Response<ApiResponseResetPassword>> {
    val call: Call<ApiResponseResetPassword> = api.resetPassword(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun revokeProfillingPermission(appversion: String): Single<Response<Void>> {
    val call: Call<Void> = api.revokeProfillingPermission(appversion)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveDnbElectricityData(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveDnbElectricityData(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveDnbGasData(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveDnbGasData(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveFriendsProfile(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveFriendsProfile(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveFriendsProfileConsumption(invoiceNumber: String,
      map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveFriendsProfileConsumption(invoiceNumber, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveFriendsProfileInstallments(invoiceNumber: String,
      map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveFriendsProfileInstallments(invoiceNumber, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveFriendsProfileInvoiceMeterReading(invoiceNumber: String,
      map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveFriendsProfileInvoiceMeterReading(invoiceNumber, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveFriendsProfilePrices(priceId: String,
      map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveFriendsProfilePrices(priceId, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun saveInstallment(contractNumber: String,
      map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.saveInstallment(contractNumber, map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun sendActivationLink(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.sendActivationLink(map)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun sendPasswordLink(map: Map<String, Any>?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.sendPasswordLink(map)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * A null body is forwarded unchanged; sendServiceWithEMailRequest below takes the same body type
   * for its own endpoint.
   */
  override fun sendServiceRequest(body: ServiceRequestBody?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.sendServiceRequest(body)
	return rxDataSourceFactory.executeCached(call)
  }

  override fun sendServiceWithEMailRequest(
      body: ServiceRequestBody?): Single<Response<ApiResponse>> {
    val call: Call<ApiResponse> = api.sendServiceWithEMailRequest(body)
	return rxDataSourceFactory.executeCached(call)
  }

  /**
   * Each call returns a new anonymous source bound to rxDataSourceFactory and
   * DurationDefaults.sessionTimeout. The base class decides when createCall runs and supplies the
   * CachingTag, which is handed straight to the endpoint method.
   */
  override fun getEffectivePermissions(): RxCachedSource<RemoteEffectivePermissions?> {
    return object : SimpleRxCachedSource<RemoteEffectivePermissions?>(this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(cachingTag: CachingTag): Call<RemoteEffectivePermissions?> {
	  return api.getPermissions(cachingTag)
	}
	  }
  }

  /**
   * Same shape as getEffectivePermissions; the literal true is sent with every user data request.
   */
  override fun getUserData(): RxCachedSource<UserDataResponse?> {
    return object : SimpleRxCachedSource<UserDataResponse?>(this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(cachingTag: CachingTag): Call<UserDataResponse?> {
	  return api.getUserData(cachingTag, true)
	}
	  }
  }

  /**
   * Unlike the two sources above, the value type is non-nullable here, as it is for getCampaign.
   */
  override fun getFriendsProfile(): RxCachedSource<RemoteFriendsProfile> {
    return object : SimpleRxCachedSource<RemoteFriendsProfile>(this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(cachingTag: CachingTag): Call<RemoteFriendsProfile> {
	  return api.getFriendsProfile(cachingTag)
	}
	  }
  }

  /**
   * Request-parameterized variant: the base class hands createCall the request body together with
   * the tag, so the POST body is whatever the caller gives the returned source.
   */
  override fun getCostPrediction(): RxCachedSourceBase<PredictionInformationRequest, ExtrapolatedConsumptionAndCostResponse?> {
    return object : ParameterizedRxCachedSource<PredictionInformationRequest, ExtrapolatedConsumptionAndCostResponse?>(
	  this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(requestBody: PredictionInformationRequest,
	    cachingTag: CachingTag): Call<ExtrapolatedConsumptionAndCostResponse?> {
	  return api.postCostPrediction(requestBody, cachingTag)
	}
	  }
  }

  /**
   * Same shape as getCostPrediction, using the consumption calculation body and response types.
   */
  override fun getConsumptionCalculation(): RxCachedSourceBase<ConsumptionCalculationRequest, InterpolatedConsumptionResponse?> {
    return object : ParameterizedRxCachedSource<ConsumptionCalculationRequest, InterpolatedConsumptionResponse?>(
	  this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(requestBody: ConsumptionCalculationRequest,
	    cachingTag: CachingTag): Call<InterpolatedConsumptionResponse?> {
	  return api.postRequestConsumptionCalculation(requestBody, cachingTag)
	}
	  }
  }

  /**
   * contractAccountNumber is captured by the anonymous object, so the returned source is bound to
   * one contract, and another contract needs a new source.
   */
  override fun getBillingData(
      contractAccountNumber: String):
      RxCachedSource<List<BillingDataResponse>> {
    return object : SimpleRxCachedSource<List<BillingDataResponse>>(this.rxDataSourceFactory,
	    DurationDefaults.sessionTimeout) {
	public override fun createCall(
	      cachingTag: CachingTag): Call<List<BillingDataResponse>> {
      return api.getAllBillingPeriods(contractAccountNumber, cachingTag)
	}
	  }
  }

  /**
   * The nullable contractAccountNumber is captured and passed to the endpoint unchanged, while the
   * body varies per request through the source.
   */
  override fun getCustomerMeterReadings(contractAccountNumber: String?): RxCachedSourceBase<CustomerMeterReadingsRequest, List<RemoteMeterReading>?> {
    return object : ParameterizedRxCachedSource<CustomerMeterReadingsRequest, List<RemoteMeterReading>?>(
	  this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(requestBody: CustomerMeterReadingsRequest,
	    cachingTag: CachingTag): Call<List<RemoteMeterReading>?> {
	  return api.getCustomerMeterReadings(contractAccountNumber, requestBody, cachingTag)
	}
	  }
  }

  /**
   * Friend counterpart of getCustomerMeterReadings, using the same captured contract number and
   * per-request body scheme.
   */
  override fun getFriendMeterReadings(contractAccountNumber: String?): RxCachedSourceBase<FriendMeterReadingsRequest, List<RemoteMeterReading>?> {
    return object : ParameterizedRxCachedSource<FriendMeterReadingsRequest, List<RemoteMeterReading>?>(
	  this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(requestBody: FriendMeterReadingsRequest,
	    cachingTag: CachingTag): Call<List<RemoteMeterReading>?> {
	  return api.getFriendMeterReadings(contractAccountNumber, requestBody, cachingTag)
	}
	  }
  }

  /**
   * Combines both patterns: the contract number is fixed when the source is created, and the
   * request body is supplied per request.
   */
  override fun getInstallmentInformation(contractAccountNumber: String): RxCachedSourceBase<InstallmentInformationRequest, InstallmentInformationResponse> {
    return object : ParameterizedRxCachedSource<InstallmentInformationRequest, InstallmentInformationResponse>(
	  this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
      override fun createCall(request: InstallmentInformationRequest,
	    cachingTag: CachingTag): Call<InstallmentInformationResponse> {
		return api.getInstallmentInformation(contractAccountNumber, request, cachingTag)
	  }
	}
  }

  /**
   * Campaign data is kept under the same session duration as every other source here.
   */
  override fun getCampaign(): RxCachedSource<CampaignResponse> {
    return object : SimpleRxCachedSource<CampaignResponse>(this.rxDataSourceFactory,
	  DurationDefaults.sessionTimeout) {
	public override fun createCall(cachingTag: CachingTag): Call<CampaignResponse> {
	  return api.getCampaignInfos(cachingTag)
	}
	  }
  }

  /**
   * Builds the http client with its interceptors, the Gson converter and the Retrofit service.
   */
  init {
    // Read and write timeouts are raised to 120 seconds, and the connect timeout keeps OkHttp's
    // default. This block runs after the property initializers declared above it, which is why
    // baseUrl and offlineFlagInterceptor are already set when used here.
    val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder().readTimeout(120, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS)
    // Application interceptors handle the outgoing request in the order added and the response in
    // reverse. Request preparation sees the request first, then the disk cache, the force-network
    // flag, the subscription key and authentication. Any of them that returns without calling
    // proceed keeps the later ones and the network from running.
    okHttpClientBuilder.addInterceptor(requestPreparationInterceptor)
    okHttpClientBuilder.addInterceptor(diskCacheInterceptor)
    // The same instance that setLoggingEnabled updates.
    okHttpClientBuilder.addInterceptor(offlineFlagInterceptor)
    okHttpClientBuilder.addInterceptor(apiSecurityInterceptor)
    okHttpClientBuilder.addInterceptor(oAuthSecurityInterceptor)
    // A present logger becomes a network interceptor and so sees the request after every
    // application interceptor has changed it. When the Optional is empty, ifPresent skips the
    // consumer and no logging is added.
    loggingInterceptor.ifPresent(LoggingInterceptorConsumer<Any?>(okHttpClientBuilder))
    val okHttpClient: OkHttpClient = okHttpClientBuilder.build()
    // The EpochLongDeserializer is registered only for primitive long, which is what non-null
    // Kotlin Long properties compile to; nullable Long? fields compile to boxed java.lang.Long and
    // don't use it.
    val gson: Gson = GsonBuilder()
	.registerTypeAdapterFactory(IncontrolTypeAdapterFactory.INSTANCE)
	.registerTypeAdapter(Long::class.javaPrimitiveType, EpochLongDeserializer())
	.create()
    // Retrofit resolves requests against baseUrl, sends them through okHttpClient with the whole
    // interceptor chain, and uses the Gson instance to convert both request bodies and responses.
    val retrofit: Retrofit = Retrofit.Builder()
	.baseUrl(baseUrl)
	.client(okHttpClient)
	.addConverterFactory(GsonConverterFactory.create(gson))
	.build()
    // Assigning api last completes the only property without an initializer; from here on the
    // forwarding methods can be called.
    api = retrofit.create(IncontrolApi::class.java)
  }

    /**
     * Adapts the Optional to the client builder. It must run before build(), because the built
     * client takes its own copy of the interceptor list and later additions to the builder don't
     * reach it.
     */
    internal class LoggingInterceptorConsumer<T> : Consumer<Any?> {
        private val builder: OkHttpClient.Builder

        constructor(builder: OkHttpClient.Builder) {
            this.builder = builder
        }

        /**
         * The value arrives typed as Any? because of the Consumer signature. Optional.ifPresent
         * passes only the present, non-null HttpLoggingInterceptor, so on that path the cast
         * succeeds and !! doesn't throw.
         */
        override fun accept(loggingInterceptor: Any?) {
            builder.addNetworkInterceptor((loggingInterceptor as HttpLoggingInterceptor?)!!)
        }
    }
}
