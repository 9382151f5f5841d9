/*
 * Implements the friends profile repository on top of ApiService. Each write builds an untyped map
 * keyed by the server's field names and sends it. refreshCallback then runs on the response, and a
 * mapper turns the response into a Completable. Reads go through the cached-or-network fetch and
 * two mappers; the optional variant replaces errors with a fallback value. The only shared state
 * is the api and one SuccessRefreshCallback, which blocks until contract data is cleared after
 * each successful HTTP response, so later reads do not return the old profile.
 */
package de.zalnolor.repository;

import app.api2.ApiService;

import com.google.gson.annotations.SerializedName;

import app.contract.ContractDetails;
import app.contract.InstallmentPlanTypeMapper;
import app.contract.MeterTypeMapper;

import de.zalnolor.incontrol.api.model.account.RemoteFriendsProfile;
import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendMeterType;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository_contract.user_data.Installment;


import app.functions.ThrowingConsumer;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiResponseMapper;
import app.api.DomainMapper;

import mapping.ContractItemMapper;

import retrofit2.Response;

import io.reactivex.Completable;
import io.reactivex.Single;

import app.storage.TaggedWrapper;

import app.meterreading.ReadingUtils;

/**
 *
 * Repository implementation for operating on the user's FriendsProfiles.
 *
 */
public class FriendsProfileRepository
        implements app.repository.FriendsProfileRepository {
    public final ApiService api;
    /**
     * One callback instance serves every write. As an inner class it calls this repository's api.
     */
    public final SuccessRefreshCallback refreshCallback;
    public FriendsProfileRepository(ApiService api) {
        this.api = api;
        refreshCallback = new FriendsProfileRepository.SuccessRefreshCallback();
    }


    @Override
    public Completable addFriendAccount(int profileId, String basePrice, String workingPrice, boolean isGross, boolean hasGross) {
        Map contract = new HashMap();
        // Values that fail the non-negative decimal check are left out rather than rejected, so a
        // request may carry only some prices or none.
        if (ReadingUtils.isNonNegativeDecimal(basePrice)) {
            contract.put("Grundpreis", basePrice);
        }
        if (ReadingUtils.isNonNegativeDecimal(workingPrice)) {
            contract.put("Arbeitspreis", workingPrice);
        }
        // hasGross decides whether the gross flag is sent at all; isGross is ignored when it is
        // false.
        if (hasGross) {
            contract.put("IstPreisangabeBrutto", isGross);
        }
        // doOnSuccess runs before flatMapCompletable, so the cache clear finishes before the
        // returned Completable completes.
        return api.saveFriendsProfilePrices(String.valueOf(profileId), contract)
                .doOnSuccess(refreshCallback)
                .flatMapCompletable(ApiResponseMapper.SAVE_ONBOARDING_COMPLETABLE_C);
    }

    @Override
    public Completable renameFriendAccount(String profileId, String value) {
        // Despite the method name, only a consumption field is sent, and only when value is a
        // non-negative integer; otherwise the map is sent empty.
        Map contract = new HashMap();
        if (ReadingUtils.isNonNegativeInteger(value)) {
            contract.put("Jahresverbrauch", value);
        }
        return api.saveFriendsProfileConsumption(profileId, contract)
                .doOnSuccess(refreshCallback)
                .flatMapCompletable(ApiResponseMapper.SAVE_ONBOARDING_COMPLETABLE_ALT);
    }

    @Override
    public Completable updateFriendMeters(String profileId,long newDate, List<Integer> values) {
        // Exactly two values select a double counter, and any other count selects a single
        // counter. For example, [1200, 800] sends HT "1200" and NT "800", while [1200] leaves NT
        // null. An empty list throws at values.get(0).
        MeterType meterType = values.size() == 2 ? MeterType.DOUBLE_COUNTER : MeterType.SINGLE_COUNTER;
        String htValue = values.get(0).toString();
        String ntValue = values.size() == 2 ? values.get(1).toString() : null;
        RemoteFriendMeterType remoteMeterType = MeterTypeMapper.toRemoteMeterType(meterType);
        Map contract = new HashMap();
        // A date of zero or below is left out of the request.
        if (newDate > 0) {
            contract.put("AbrechnungsendeDatum", newDate);
        }
        if (ReadingUtils.isNonNegativeInteger(htValue)) {
            contract.put("ZaehlerstandHt", htValue);
        }
        if (ReadingUtils.isNonNegativeInteger(ntValue)) {
            contract.put("ZaehlerstandNt", ntValue);
        }
        // The meter type is always sent, even when both readings were left out.
        contract.put("ZaehlwerkArt", remoteMeterType.getValue());
        return api.saveFriendsProfileInvoiceMeterReading(profileId, contract)
                .doOnSuccess(refreshCallback)
                .flatMapCompletable(ApiResponseMapper.SAVE_ONBOARDING_COMPLETABLE);
    }

    @Override
    public Single<Optional<ContractDetails>> getOptionalFriendsProfile() {
        // Errors from fetching or mapping do not reach the caller; they are replaced by the value
        // from EMPTY_ON_FRIENDS_ERROR.
        return getFriendsProfile()
                .map(DomainMapper.OPTIONAL_PROFILE)
                .onErrorReturn(ApiResponseMapper.EMPTY_ON_FRIENDS_ERROR);
    }

    @Override
    public Completable updateInstallmentPlan(String profileId, InstallmentPlanType installmentPlanType, List<Installment> installments) {
        RemoteFriendsProfile.RemoteInstallmentPlanType remoteType = InstallmentPlanTypeMapper.toRemoteInstallmentPlanType(installmentPlanType);
        Map contract = new HashMap();
        // Here the plan type is sent as a string, while createFriendProfile and
        // updateConsentSettings send its ordinal. Other enum constants leave the field out, and a
        // null remoteType throws NullPointerException at the switch.
        switch (remoteType) {
            case FULL:
                contract.put("AbschlagsplanTyp", "Lang");
                break;
            case SHORT:
                contract.put("AbschlagsplanTyp", "Kurz");
                break;
        }
        // A null list leaves the installments field out entirely. Each element is converted
        // through DueAmountDto.of.
        if (installments != null) {
            contract.put("Abschlaege", installments.stream()
                        .map(DueAmountDto::of)
                        .collect(Collectors.toList()));
        }
        Single response = api.saveFriendsProfileInstallments(profileId, contract)
                .doOnSuccess(refreshCallback);
        // Constructing the operator directly has the same effect as calling flatMapCompletable on
        // response.
        return new SingleFlatMapCompletable<>(response, DomainMapper.ONBOARDING_COMPLETABLE);
    }


    @Override
    public Completable clearProfile() {
        // No refresh callback is attached here; the api call alone is returned.
        return api.clearFriendsProfileCache();
    }

    @Override
    public Completable extendBillingPeriod(String profileId) {
        return api.extendBillingPeriod(profileId)
                .doOnSuccess(refreshCallback)
                .flatMapCompletable(DomainMapper.EXTEND_BILLING_COMPLETABLE);
    }

    @Override
    public Single<ContractDetails> getFriendsProfile() {
        // Data may come from the cache, which refreshCallback clears after each successful write.
        return api.getFriendsProfile()
                .fetchCachedOrNetwork()
                .map(ApiResponseMapper.UNWRAP_FRIENDS_PROFILE)
                .map(DomainMapper.FRIENDS_PROFILE_MAPPER);
    }

    @Override
    public Completable createFriendProfile(String profileId, int htValue,
                                             int ntValue, MeterType meterTypeDomain, long dateNewEnd,
                                             InstallmentPlanType typeDomain, double installment, double basePrice, double workingPrice,
                                             boolean prices, boolean save) {
        RemoteFriendMeterType meterType = MeterTypeMapper.toRemoteMeterType(meterTypeDomain);
        RemoteFriendsProfile.RemoteInstallmentPlanType remoteType = InstallmentPlanTypeMapper.toRemoteInstallmentPlanType(typeDomain);
        Map basicProfile = new HashMap();
        // The ordinal is sent, so the constant order of RemoteInstallmentPlanType is part of the
        // request format, and reordering it changes the values sent.
        basicProfile.put("AbschlagsplanTyp", remoteType.ordinal());
        basicProfile.put("Abschlag", installment);
        basicProfile.put("Arbeitspreis", workingPrice);
        basicProfile.put("Grundpreis", basePrice);
        basicProfile.put("IstPreisangabeBrutto", prices);
        basicProfile.put("TurnusEndeZaehlerstandHt", htValue);
        basicProfile.put("TurnusEndeZaehlerstandNt", ntValue);
        basicProfile.put("AbrechnungszeitraumEnddatum", dateNewEnd);
        basicProfile.put("ZaehlwerkArt", meterType.getValue());
        // The force-save flag is sent as the string "true" or "false", while the other booleans
        // are sent raw.
        basicProfile.put("SpeichernErzwingen", String.valueOf(save));
        return api.createNewBillingPeriod(profileId, basicProfile)
                .doOnSuccess(refreshCallback)
                .flatMapCompletable(DomainMapper.CREATE_BILLING_COMPLETABLE);
    }

    @Override
    public Completable updateConsentSettings(TaggedWrapper taggedWrapper) {
        Map contract = new HashMap();
        // Each field is added only when its onboarding value is defined, so only fields the user
        // has set are sent.
        if (taggedWrapper.isConsumptionDefined()) {
            int consumption = ((SharedPreference) taggedWrapper.delegate).getPreference(SharedPreference.ONBOARDING_CONSUMPTION).intValue();
            contract.put("Jahresverbrauch", consumption);
        }
        if (((SharedPreference) taggedWrapper.delegate).isDefined(SharedPreference.ONBOARDING_INSTALLMENTS_COUNT_EQUALS_MONTH_COUNT)) {
                // Installments mode maps to FULL and any other mode to SHORT.
                RemoteFriendsProfile.RemoteInstallmentPlanType installmentPlanType =
                 taggedWrapper.isInstallmentsMode() ? RemoteFriendsProfile.RemoteInstallmentPlanType.FULL :
                         RemoteFriendsProfile.RemoteInstallmentPlanType.SHORT;
            contract.put("AbschlagsplanTyp", installmentPlanType.ordinal());
        }
        if (((SharedPreference) taggedWrapper.delegate).isDefined(SharedPreference.ONBOARDING_INSTALLMENT)) {
            // parseDouble runs while the request is being built, so a non-numeric stored value
            // throws NumberFormatException from this method itself, not through the Completable.
            double consumption = Double.parseDouble(taggedWrapper.getInstallment());
            contract.put("Abschlag", consumption);
        }
        if (((SharedPreference) taggedWrapper.delegate).isDefined(SharedPreference.ONBOARDING_WORKING_PRICE)) {
            // The stored working price is divided by 100, so "32.5" is sent as 0.325.
            double consumption = Double.parseDouble(taggedWrapper.getWorkingPrice()) / 100.0;
            contract.put("Arbeitspreis", consumption);
        }
        if (((SharedPreference) taggedWrapper.delegate).isDefined(SharedPreference.ONBOARDING_BASE_PRICE)) {
            double consumption = Double.parseDouble(taggedWrapper.getBasePrice());
            contract.put("Grundpreis", consumption);
        }
        if (taggedWrapper.isBruttoDefined()) {
            boolean gross = taggedWrapper.isBrutto();
            contract.put("IstPreisangabeBrutto", gross);
        }
        // A reading needs both a defined value and a passing integer check, so parseInt only sees
        // strings that passed the check; otherwise the field is left out.
        if (taggedWrapper.isHtValueDefined()
                && ReadingUtils.isNonNegativeInteger(taggedWrapper.getHtValue())) {
            int meter = Integer.parseInt(taggedWrapper.getHtValue());
            contract.put("TurnusEndeZaehlerstandHt", meter);
        }
        if (taggedWrapper.isNtValueDefined()
                && ReadingUtils.isNonNegativeInteger(taggedWrapper.getNtValue())) {
            int meter = Integer.parseInt(taggedWrapper.getNtValue());
            contract.put("TurnusEndeZaehlerstandNt", meter);
        }
        if (((SharedPreference) taggedWrapper.delegate).isDefined(SharedPreference.ONBOARDING_IS_DOUBLE_METER)) {
            boolean doubleMeter = taggedWrapper.isDoubleMeter();
            RemoteFriendMeterType meterType = doubleMeter ? RemoteFriendMeterType.DOUBLE : RemoteFriendMeterType.SINGLE;
            contract.put("ZaehlwerkArt", meterType.getValue());
        }
        if (taggedWrapper.isStartDateDefined()) {
            long startDate = taggedWrapper.getStartDate();
            contract.put("AbrechnungszeitraumEnddatum", startDate);
        }
        Single response = api.saveFriendsProfile(contract)
                .doOnSuccess(refreshCallback);
        return new SingleFlatMapCompletable<>(response, ApiResponseMapper.SAVE_ONBOARDING_COMPLETABLE_B);
    }

    /**
     * Refreshes the contract data after a successful response.
     */
    public class SuccessRefreshCallback implements ThrowingConsumer {
        @Override
        public void accept(Object response) throws Exception {
            // Non-successful HTTP responses skip the clear. If the clear fails, blockingAwait
            // throws and doOnSuccess turns the write into an error.
            if (((Response) response).isSuccessful()) {
                api.clearContractsData().blockingAwait();
            }
        }
    }

    /**
     * Gson writes the fields under the names given in SerializedName, not under the Java field
     * names.
     */
    public static class DueAmountDto {
        @SerializedName("FaelligAm")
        private final long dueDate;

        @SerializedName("Betrag")
        private final double amount;

        public DueAmountDto(long dueDate, double amount) {
            this.dueDate = dueDate;
            this.amount = amount;
        }

        /** One installment as sent: its due date in epoch milliseconds and its amount in euros. */
        public static DueAmountDto of(Installment installment) {
            return new DueAmountDto(new DateTimeHelper().toEpochMillis(installment.getDueDate()), installment.getAmountInEuro());
        }
    }
}
