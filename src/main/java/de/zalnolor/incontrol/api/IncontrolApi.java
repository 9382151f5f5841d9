/*
 * Declares the HTTP endpoints as a Retrofit service interface; a Retrofit instance builds the
 * implementation. Each method pairs one HTTP verb annotation with a path that is relative to the
 * base URL. Calling a method returns an unexecuted Call that the caller must execute or enqueue.
 * @Path values replace the matching {placeholder} and are URL-encoded, so "12/3" becomes "12%2F3".
 * @Body objects are serialized by the configured converter. @Query adds a query parameter. @Tag
 * attaches a CachingTag to the outgoing request, where interceptors can read it.
 */
package de.zalnolor.incontrol.api;

import de.zalnolor.incontrol.api.model.ApiCheckResponse;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.AccountDataResponse;
import de.zalnolor.incontrol.api.model.account.AccountTypeResponse;
import de.zalnolor.incontrol.api.model.account.ApiResponseAccountActivation;
import de.zalnolor.incontrol.api.model.account.ApiResponseResetPassword;
import de.zalnolor.incontrol.api.model.account.AuthIdentitiesContainer;
import de.zalnolor.incontrol.api.model.account.CheckSecretResponse;
import de.zalnolor.incontrol.api.model.account.ConnectContractToMekRequest;
import de.zalnolor.incontrol.api.model.account.MekIdentitiesContainer;
import de.zalnolor.incontrol.api.model.account.MigrateAuthIdentitiesRequest;
import de.zalnolor.incontrol.api.model.account.MigrateAuthIdentitiesResponse;
import de.zalnolor.incontrol.api.model.account.RemoteFriendsProfile;
import de.zalnolor.incontrol.api.model.account.SecretTypeResponse;
import de.zalnolor.incontrol.api.model.account.VerificationCodeRequestResponse;
import de.zalnolor.incontrol.api.model.activationlink.ActivationLinkRequest;
import de.zalnolor.incontrol.api.model.campaign.CampaignResponse;
import de.zalnolor.incontrol.api.model.consumption_calculation.ConsumptionCalculationRequest;
import de.zalnolor.incontrol.api.model.consumption_calculation.InterpolatedConsumptionResponse;
import de.zalnolor.incontrol.api.model.costprediction.ExtrapolatedConsumptionAndCostResponse;
import de.zalnolor.incontrol.api.model.costprediction.InstallmentInformationRequest;
import de.zalnolor.incontrol.api.model.costprediction.InstallmentInformationResponse;
import de.zalnolor.incontrol.api.model.costprediction.PredictionInformationRequest;
import de.zalnolor.incontrol.api.model.telvivik.TelviVikComparisionRequest;
import de.zalnolor.incontrol.api.model.telvivik.TelviVikComparisonResponse;
import de.zalnolor.incontrol.api.model.invoice.BillingDataResponse;
import de.zalnolor.incontrol.api.model.invoice.InvoiceTokenResponse;
import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading;
import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.MeterReadingDifferenceReason;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryCustomer;
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryFriend;
import de.zalnolor.incontrol.api.model.permission.RemoteEffectivePermissions;
import de.zalnolor.incontrol.api.model.presupplier.ProviderResponse;
import de.zalnolor.incontrol.api.model.service.ServiceRequestBody;
import de.zalnolor.incontrol.api.model.userdata.RemoteDalmeZoStatus;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import app.http.cache.CachingTag;

import app.invoice.PaymentStatus;

public interface IncontrolApi {

    /**
     * Map bodies are built by the callers, so their key names and value types are not checked at
     * compile time; a misspelled key is simply sent as written.
     */
    @PUT("Accounts/PasswortAendern")
    Call<ApiResponse> changePassword(@Body Map<String, Object> body);

    @POST("Accounts/SendServiceRequest")
    Call<ApiResponse> sendServiceRequest(@Body ServiceRequestBody serviceRequestBody);

    @POST("Accounts/SendServiceMitMailRequest")
    Call<ApiResponse> sendServiceWithEMailRequest(@Body ServiceRequestBody serviceRequestBody);

    @GET("Accounts/UserType")
    Call<AccountTypeResponse> getAccountType();

    /**
     * Retrofit binds by the placeholder name in the path string, not by the Java parameter name. A
     * null registerId throws when the request is built instead of producing an empty segment.
     */
    @POST("Accounts/{registrierungsnummer}/Verifizierungscode/Anfordern")
    Call<VerificationCodeRequestResponse> requestVerificationCode(
            @Path("registrierungsnummer") String registerId,
            @Body Map<String, Object> body
    );

    @POST("Accounts/{registrierungsnummer}/Verifizierungscode/Pruefen")
    Call<ApiResponse> checkVerificationCode(
            @Path("registrierungsnummer") String registrationId,
            @Body Map<String, Object> body);

    /**
     * Unlike the Map bodies, this typed request object fixes its field names through its class.
     */
    @POST("Accounts/Kunde/MekConnectContract")
    Call<ApiResponse> connectContractToMek(@Body ConnectContractToMekRequest connectContractToMekRequest);

    // account activation
    @GET("accounts/ticket/{token}/validieren")
    Call<ApiResponse> checkActivationToken(@Path("token") String token);

    // account activation
    @PUT("accounts/aktivieren")
    Call<ApiResponseAccountActivation> activateAccount(@Body Map<String, Object> body);

    // api check
    @GET("maintenance/apicheck")
    Call<ApiCheckResponse> checkApiHealth();
    @GET("accounts/basisdaten")
    Call<AccountDataResponse> getAccountData();

    /**
     * Combines a tag with a query flag: passing false produces
     * "vertraege/laden?isMaloRequest=false".
     */
    @GET("vertraege/laden")
    Call<UserDataResponse> getUserData(@Tag CachingTag tag, @Query("isMaloRequest") boolean isMaloRequest);

    @GET("Aktionen/HoleAktionsInformationen")
    Call<CampaignResponse> getCampaignInfos(@Tag CachingTag cachingTag);

    @GET("rechnungen/{vertragskontonummer}")
    Call<List<BillingDataResponse>> getAllBillingPeriods(@Path("vertragskontonummer") String contractNumber, @Tag CachingTag cachingTag);

    /**
     * The segment order in the URL comes from the annotation string; the parameter order only has
     * to match the placeholder names.
     */
    @GET("rechnungen/{vertragskontonummer}/pdfrechnungstoken/{dokumentenId}/{storageRepositoryId}")
    Call<InvoiceTokenResponse> getInvoiceToken(@Path("vertragskontonummer") String contractNumber, @Path("dokumentenId") String documentId, @Path("storageRepositoryId") String storageRepositoryId);

    /**
     * Readings are fetched with POST because the filter travels in the request body; the tag lets
     * the response be handled by the caching layer like the GET lookups.
     */
    @POST("zaehlerstaende/{vertragskontonummer}/kundemitverbrauch")
    Call<List<RemoteMeterReading>> getCustomerMeterReadings(@Path("vertragskontonummer") String contractNumber, @Body CustomerMeterReadingsRequest request, @Tag CachingTag cachingTag);

    @GET("Zaehlerstaende/ZaehlerstandAbweichungGruende")
    Call<List<MeterReadingDifferenceReason>> getMeterReadingDifferenceReasons();

    @PUT("zaehlerstaende/{vertragskontonummer}/kunde")
    Call<ApiResponseSaveMeterReading> putCustomerMeterReadings(@Path("vertragskontonummer") String contractNumber, @Body SaveMeterReadingEntryCustomer entry);

    @GET("rechnungen/abschlagsplan/{vertragskontonummer}")
    Call<List<PaymentStatus>> getCurrentInstallmentsPlan(@Path("vertragskontonummer") String contractNumber);

    /**
     * This path uses the {vertragsnummer} placeholder, while most contract endpoints use
     * {vertragskontonummer}; the argument fills whichever name the annotation declares.
     */
    @PUT("Abschlaege/AbschlagAnpassen/{vertragsnummer}")
    Call<ApiResponse> saveInstallment(@Path("vertragsnummer") String contractNumber, @Body Map<String, Object> body);

    /**
     * The argument is named contractNumber, but it fills {rechnungsnummer}; the same holds for
     * createNewBillingPeriod below.
     */
    @POST("abrechnungszeitraeume/{rechnungsnummer}/verlaengern")
    Call<ApiResponse> extendBillingPeriod(@Path("rechnungsnummer") String contractNumber);

    @POST("abrechnungszeitraeume/{rechnungsnummer}/abschliessen")
    Call<ApiResponse> createNewBillingPeriod(@Path("rechnungsnummer") String contractNumber, @Body Map<String, Object> body);

    /**
     * Testet, ob man seinen Account verschmelzen darf
     */
    @GET("accounts/migration/testen")
    Call<ApiResponse> checkForMergeableFriendsAccount();

    @POST("accounts/migration/durchfuehren")
    Call<ApiResponse> mergeFriendsAccount(@Body Map<String, Object> body);

    /**
     * Call<Void> discards any response body, so success can only be read from the HTTP status.
     */
    @POST("vertraege/papierkommunikationdeaktivieren")
    Call<Void> deactivatePaperCommunication(@Body Map<String, Object> body);

    @POST("verbraeuche/verbrauchberechnen")
    Call<InterpolatedConsumptionResponse> postRequestConsumptionCalculation(@Body ConsumptionCalculationRequest request, @Tag CachingTag cachingTag);

    /**
     * Same pattern as the consumption calculation: a POST body describes the query and a tag marks
     * the request for caching.
     */
    @POST("verbraeuche/prognoseberechnen")
    Call<ExtrapolatedConsumptionAndCostResponse> postCostPrediction(@Body PredictionInformationRequest request, @Tag CachingTag cache);

    @GET("wechselmonitor/data/{vertragskontonummer}")
    Call<RemoteDalmeZoStatus> getDalmeZoStatusForContract(@Path("vertragskontonummer") String contractnumber);

    @PUT("accounts/fullonboarding")
    Call<ApiResponse> saveFriendsProfile(@Body Map<String, Object> body);

    /**
     * Each friends-profile save writes one part of the profile through its own PUT. A caller
     * updating several parts must issue and check each call separately.
     */
    @PUT("preisperioden/{preisperiodeid}")
    Call<ApiResponse> saveFriendsProfilePrices(@Path("preisperiodeid") String id, @Body Map<String, Object> body);

    @PUT("abrechnungszeitraeume/{rechnungsnummer}/jahresverbrauch")
    Call<ApiResponse> saveFriendsProfileConsumption(@Path("rechnungsnummer") String invoiceNumber, @Body Map<String, Object> body);

    @PUT("abrechnungszeitraeume/{rechnungsnummer}/abschlagsplan")
    Call<ApiResponse> saveFriendsProfileInstallments(@Path("rechnungsnummer") String invoiceNumber, @Body Map<String, Object> body);

    @PUT("abrechnungszeitraeume/{rechnungsnummer}/turnusendezaehlerstand")
    Call<ApiResponse> saveFriendsProfileInvoiceMeterReading(@Path("rechnungsnummer") String invoiceNumber, @Body Map<String, Object> body);

    /**
     * The account number fills the path while the request body and tag travel alongside, as with
     * the meter-reading POSTs.
     */
    @POST("abschlaege/abschlagsinformationen/{vertragskontonummer}")
    Call<InstallmentInformationResponse> getInstallmentInformation(@Path("vertragskontonummer") String accountNumber, @Body InstallmentInformationRequest request, @Tag CachingTag cachingTag);

    @PUT("accounts/aktivierungslink/senden")
    Call<ApiResponse> sendActivationLink(@Body Map<String, Object> body);

    @GET("accounts/profil")
    Call<RemoteFriendsProfile> getFriendsProfile(@Tag CachingTag cachingTag);

    @PUT("accounts/AktivierungslinkMek/Senden")
    Call<ApiResponse> resendActivationLink(@Body ActivationLinkRequest activationLinkRequest);

    /**
     * A null search text drops the suchtext parameter entirely, because Retrofit omits null query
     * values.
     */
    @GET("vorversorger/strom/suchen")
    Call<ProviderResponse> dnbGetElectricityProviderList(@Query("suchtext") String text);

    @GET("vorversorger/gas/suchen")
    Call<ProviderResponse> dnbGetGasProviderList(@Query("suchtext") String text);

    @PUT("wechselmonitor/dnb/strom")
    Call<ApiResponse> saveDnbElectricityData(@Body Map<String, Object> body);

    @PUT("wechselmonitor/dnb/gas")
    Call<ApiResponse> saveDnbGasData(@Body Map<String, Object> body);

    @POST("verbraeuche/prognosevergleichen")
    Call<TelviVikComparisonResponse> getTelviVikComparison(@Body TelviVikComparisionRequest request);

    /**
     * DELETE requests here send no body; the target is named only by the encoded path segment.
     */
    @DELETE("vertraege/{vertragskontonummer}")
    Call<ApiResponse> deleteContract(@Path("vertragskontonummer") String contractnumber);

    @DELETE("zaehlerstaende/{zaehlerstandId}")
    Call<ApiResponse> deleteMeterReading(@Path("zaehlerstandId") String meterReadingId);

    @PUT("zaehlerstaende/{vertragskontonummer}/friend")
    Call<ApiResponseSaveMeterReading> putFriendMeterReadings(@Path("vertragskontonummer") String contractNumber, @Body SaveMeterReadingEntryFriend entry);

    /**
     * The registration code string is URL-encoded into the path, as in checkSecret below.
     */
    @GET("accounts/{registrierungscode}/secrettyp")
    Call<SecretTypeResponse> getSecretType(@Path("registrierungscode") String regCodeString);

    @POST("accounts/{registrierungscode}/secret/pruefen")
    Call<CheckSecretResponse> checkSecret(@Path("registrierungscode") String regCodeString, @Body Map<String, Object> body);

    @PUT("accounts/passwort/festlegen")
    Call<ApiResponseResetPassword> resetPassword(@Body Map<String, Object> secretData);

    /**
     * Mirrors getCustomerMeterReadings but targets the friend variant of the path with its own
     * request type.
     */
    @POST("zaehlerstaende/{vertragskontonummer}/friendmitverbrauch")
    Call<List<RemoteMeterReading>> getFriendMeterReadings(@Path("vertragskontonummer") String contractNumber, @Body FriendMeterReadingsRequest request, @Tag CachingTag cachingTag);

    @GET("accounts/authidentities")
    Call<AuthIdentitiesContainer> getAuthIdentities();

    @GET("accounts/mekidentities")
    Call<MekIdentitiesContainer> getMekIdentities();

    @POST("accounts/migrateauthidentities")
    Call<MigrateAuthIdentitiesResponse> migrateAuthIdentities(@Body MigrateAuthIdentitiesRequest request);

    @POST("accounts/kunde/registrieren")
    Call<ApiResponse> registerCustomer(@Body Map<String, Object> body);

    @POST("accounts/friend/registrieren")
    Call<ApiResponse> registerFriend(@Body Map<String, Object> body);

    @PUT("accounts/passwort/anfordern")
    Call<ApiResponse> sendPasswordLink(@Body Map<String, Object> body);

    /**
     * Both account deletions carry no parameters or body.
     */
    @DELETE("accounts/customer/loeschungdurchfuehren")
    Call<ApiResponse> deleteCustomerAccount();

    @DELETE("accounts/friend/loeschungdurchfuehren")
    Call<ApiResponse> deleteFriendAccount();

    /**
     * Two query parameters: with a null appVersion the request goes out with only profilingid.
     */
    @POST("permission/einwilligungprofiling")
    Call<Void> grantProfillingPermission(@Query("profilingid") String profilingId, @Query("appversion") String appVersion);

    @POST("permission/widerrufprofiling")
    Call<Void> revokeProfillingPermission(@Query("appversion") String appVersion);

    @GET("permission/effektiv")
    Call<RemoteEffectivePermissions> getPermissions(@Tag CachingTag tag);

    /**
     * These housing endpoints use untyped Object results, so callers must inspect the deserialized
     * structure at run time.
     */
    @GET("housingindustry/realestates")
    Call<List<Object>> getHousingRealEstates(@Tag CachingTag tag);
    @GET("housingindustry/profile")
    Call<Object> getHousingProfile(@Tag CachingTag tag);
    /**
     * The list of ids is sent as the POST body, not as query parameters.
     */
    @POST("housingindustry/metervalues")
    Call<List<Object>> getHousingMeterReadings(@Body List<Object> ids, @Tag CachingTag tag);
}
