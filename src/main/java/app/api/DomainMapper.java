/*
 * Converts responses, stored entities and optionals into the domain values the repositories
 * expose, in the same way as ApiResponseMapper. Each constant carries a fixed caseIndex, and apply
 * casts its input to the type that case expects, then returns the mapped value, a new Optional, or
 * a Single or Completable built around a response callback. Several constants share an index, so
 * the same branch runs under different names; instances with equal indexes behave alike but are
 * separate objects. Index 29 has no case and takes the default branch, which unwraps a response
 * into a List. Cast errors surface in the stream at run time.
 */
package app.api;

import androidx.room.EmptyResultSetException;

import bralatix.ApiCallback;
import bralatix.SingleApiCallback;
import bralatix.SuccessApiCallback;

import app.base.ReadingFilter;

import mappers.ContractItemMapper;

import app.contracts2.UserContracts;

import menu2.CommonHelper;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.RemoteFriendsProfile;
import de.zalnolor.incontrol.api.model.campaign.CampaignResponse;
import de.zalnolor.incontrol.api.model.costprediction.InstallmentInformationResponse;
import de.zalnolor.incontrol.api.model.costprediction.SuggestedInstallmentCheck;
import de.zalnolor.incontrol.api.model.telvivik.TelviVikComparisonResponse;
import de.zalnolor.incontrol.api.model.invoice.InvoiceErrorResponse;
import de.zalnolor.incontrol.api.model.meterreading.RemoteFriendMeterType;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import de.zalnolor.incontrol.data.events.ApiEventCreateBillingPeriod;
import de.zalnolor.incontrol.data.events.ApiEventExtendBillingPeriod;
import de.zalnolor.incontrol.data.events.ApiEventInstallmentsPlan;
import de.zalnolor.incontrol.data.events.ApiEventSaveDnbData;
import de.zalnolor.incontrol.data.events.ApiEventSaveOnboarding;
import de.zalnolor.incontrol.data.events.ApiResponseEvent;
import de.zalnolor.repository.dto.consumption_and_cost.TelviVikComparison;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;
import de.zalnolor.repository.dto.friends_profile.MeterType;
import de.zalnolor.repository.dto.installment_information.InstallmentInformationImpl;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import app.functions.ThrowingFunction;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import app.contract.mapping.BillingDataMapper;

import app.meterreading.ReadingUtils;

import org.threeten.bp.LocalDate;

import app.contract.ContractDetails;
import app.contract.FriendsProfileData;

import readings.MeterReadingSelector;

import kotlin.Unit;

import retrofit2.Response;

import app.repository2.ListSupplier;

import app.util.DateTimeUtils;
import de.zalnolor.incontrol.helpers.DateTimeHelper;

import app.dalmezo.DalmeZoStatusPendingProcessingEntity;

// Shared function object; caseIndex selects which mapping is applied.
public final class DomainMapper implements ThrowingFunction {

    /**
     * Wraps the last billing period for getOptionalBillingPeriod; Optional.of throws
     * NullPointerException on a null period.
     */
    public static final DomainMapper OPTIONAL_BILLING_PERIOD =
            new DomainMapper(0);

    /**
     * Unwraps the response body into a List; cases 4, 26 and 28 and the default branch do the
     * same.
     */
    public static final DomainMapper UNWRAP_LIST = new DomainMapper(1);

    public static final DomainMapper OPTIONAL_MAP_LIST = new DomainMapper(2);

    public static final DomainMapper LIST_MAPPER =
            new DomainMapper(3);

    public static final DomainMapper UNWRAP_LIST_J = new DomainMapper(4);

    /**
     * Builds the installments-plan Single that BillingRepositoryImpl.getInstallments flat-maps.
     */
    public static final DomainMapper SAVE_METER_READING_SINGLE =
            new DomainMapper(5);

    public static final DomainMapper UNWRAP_CAMPAIGN = new DomainMapper(6);

    public static final DomainMapper OR_EMPTY_LIST =
            new DomainMapper(7);

    public static final DomainMapper CONTRACT_OPTIONAL =
            new DomainMapper(8);

    public static final DomainMapper SAVE_DNB_COMPLETABLE =
            new DomainMapper(9);

    public static final DomainMapper FRIENDS_PROFILE_MAP =
            new DomainMapper(10);

    /**
     * Used with onErrorReturn to end a state query with an empty Optional.
     */
    public static final DomainMapper STATES_ERROR = new DomainMapper(11);

    public static final DomainMapper COMPARISON_MAPPER =
            new DomainMapper(12);

    public static final DomainMapper FILTER_COLLECT_LIST_S =
            new DomainMapper(13);

    public static final DomainMapper CREATE_BILLING_COMPLETABLE =
            new DomainMapper(14);

    public static final DomainMapper EXTEND_BILLING_COMPLETABLE =
            new DomainMapper(15);

    public static final DomainMapper OPTIONAL_PK = new DomainMapper(16);

    public static final DomainMapper ONBOARDING_COMPLETABLE =
            new DomainMapper(17);

    public static final DomainMapper FRIENDS_PROFILE_MAPPER =
            new DomainMapper(18);

    public static final DomainMapper API_EVENT_COMPLETABLE =
            new DomainMapper(19);

    /**
     * Discards the response and emits Unit.INSTANCE.
     */
    public static final DomainMapper GM_CONSTANT =
            new DomainMapper(20);

    public static final DomainMapper INSTALLMENT_INFO_MAPPER =
            new DomainMapper(21);

    public static final DomainMapper NULLABLE_LIST =
            new DomainMapper(22);

    public static final DomainMapper NULLABLE_LIST_C =
            new DomainMapper(23);

    public static final DomainMapper LIST_MAPPER_D =
            new DomainMapper(24);

    public static final DomainMapper USER_DATA_UNWRAP =
            new DomainMapper(25);

    public static final DomainMapper UNWRAP_LIST_F = new DomainMapper(26);

    public static final DomainMapper NULLABLE_FLAT_LIST =
            new DomainMapper(27);

    public static final DomainMapper UNWRAP_LIST_H = new DomainMapper(28);

    /**
     * Index 29 has no case, so this constant runs the default branch.
     */
    public static final DomainMapper UNWRAP_LIST_DEFAULT =
            new DomainMapper(29);

    // The same mappings under the names their other callers give them.
    public static final DomainMapper CAMPAIGN_RESPONSE_BODY = new DomainMapper(6);
    public static final DomainMapper CONTRACTS_OR_EMPTY = new DomainMapper(7);
    public static final DomainMapper USER_DATA_CONTRACTS = new DomainMapper(8);
    public static final DomainMapper SAVE_RESULT = new DomainMapper(9);
    public static final DomainMapper EMPTY_STATE_ON_ERROR = new DomainMapper(11);
    public static final DomainMapper OPTIONAL_PROFILE = new DomainMapper(16);
    public static final DomainMapper SAVE_INSTALLMENT_COMPLETABLE = new DomainMapper(19);
    /**
     * These three aliases all run case 1, a plain unwrap of the response body into a List.
     */
    public static final DomainMapper FRIEND_READINGS_CALLBACK = new DomainMapper(1);
    public static final DomainMapper UNWRAP_FETCHED = new DomainMapper(1);
    public static final DomainMapper UNWRAP_FRIEND_LIST = new DomainMapper(1);

    /**
     * Index 30 logs a missing cache and passes the Optional through; index 31 wraps any value,
     * including null, in an Optional.
     */
    public static final DomainMapper CUSTOMER_READINGS_CALLBACK = new DomainMapper(30);
    public static final DomainMapper OPTIONAL_ENTITY = new DomainMapper(31);

    /**
     * Fixed at construction; it alone decides what apply does, so the constants can be shared
     * across streams.
     */
    public final int caseIndex;

    public DomainMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(final Object param) {
        // Cases are matched by value, so the order of the case blocks does not matter; index 29 or
        // any other unlisted index falls to default.
        switch (caseIndex) {
            case 0: {
                final BillingPeriod period = (BillingPeriod) param;
                return Optional.of(period);
            }
            case 1: {
                final Response response = (Response) param;
                return (List) ResponseBodyMapper.unwrap(response);
            }
            case 2: {
                final Optional optional = (Optional) param;

                // A present Optional's list is passed to TO_CONTRACT_ITEM. An absent one uses
                // ListSupplier.EMPTY_LIST, which orElseGet calls only in that case.
                return (List) optional
                        .map(ContractItemMapper.TO_CONTRACT_ITEM)
                        .orElseGet(ListSupplier.EMPTY_LIST);
            }
            case 3: {
                final List responses = (List) param;
                return BillingDataMapper.toBillingDataList(responses);
            }
            case 4: {
                final Response periods = (Response) param;
                return (List) ResponseBodyMapper.unwrap(periods);
            }
            case 5: {
                final Response response = (Response) param;
                // The callback holds the response, the CommonHelper converter, the
                // ApiEventInstallmentsPlan event class and no error body type; SingleCreate
                // invokes it once per subscription.
                final SingleApiCallback callback = new SingleApiCallback<>(
                        response,
                        new CommonHelper(28),
                        ApiEventInstallmentsPlan.class,
                        null
                );
                return new SingleCreate<>(callback);
            }
            case 6: {
                final Response response = (Response) param;
                return (CampaignResponse) ResponseBodyMapper.unwrap(response);
            }
            case 7: {
                final Optional optional = (Optional) param;
                // orElse builds the new ArrayList even when a value is present; an absent Optional
                // returns that fresh, mutable empty list.
                return (List) optional.orElse(new ArrayList<>());
            }
            case 8: {
                final Optional<UserContracts> optional =
                        (Optional<UserContracts>) param;

                // Three inputs give Optional.empty(): no UserContracts, a null contract list and
                // an empty contract list. Example: a container with two contracts gives an
                // Optional of that same two-element list.
                if (!optional.isPresent()) {
                    return Optional.empty();
                }

                if (optional.get().getContracts() == null ||
                        optional.get().getContracts().isEmpty()) {
                    return Optional.empty();
                }
                return Optional.of(optional.get().getContracts());
            }
            case 9: {
                final Response response = (Response) param;

                Class<ApiEventSaveDnbData> eventClass = ApiEventSaveDnbData.class;

                // Same Completable shape as onboarding case 17, but signalled with
                // ApiEventSaveDnbData.
                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 10: {
                final DalmeZoStatusPendingProcessingEntity e = (DalmeZoStatusPendingProcessingEntity) param;
                // A new state mapper is built on each call, and the entity is converted directly.
                return new DalmeZoRepository.DalmeZoStateMapper().map(e);
            }
            case 11: {
                Throwable e = (Throwable) param;
                // Room raises EmptyResultSetException when a Single query finds no row, so only
                // other failures are logged; every throwable still becomes Optional.empty().
                if (!(e instanceof EmptyResultSetException)) {
                    Logger.error(e, "Failed to get states");
                }
                return Optional.empty();
            }
            // Forecast state comes first and consumption state second. The order must match the
            // TelviVikComparison constructor, because both arguments have the same type and a
            // swap would still compile.
            case 12: {
                final TelviVikComparisonResponse response =
                        (TelviVikComparisonResponse) param;

                return new TelviVikComparison(
                        ComparisonResultMapper.toComparisonResult(
                                response.forecastComparisonState
                        ),
                        ComparisonResultMapper.toComparisonResult(
                                response.consumptionComparisonState
                        )
                );
            }
            // Keeps the plausible remote readings, in order. An empty result is returned
            // as an empty list.
            case 13: {
                final List responses = (List) param;

                return (List) responses.stream()
                        .filter(ReadingFilter.PLAUSIBLE_REMOTE_READING)
                        .collect(Collectors.toList());
            }
            case 14: {
                final Response response = (Response) param;

                Class<ApiEventCreateBillingPeriod> eventClass =
                        ApiEventCreateBillingPeriod.class;

                // The only case here that declares InvoiceErrorResponse as the error body type, so
                // a failed create is read with that shape.
                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        InvoiceErrorResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 15: {
                final Response response = (Response) param;

                Class<ApiEventExtendBillingPeriod> eventClass =
                        ApiEventExtendBillingPeriod.class;

                // Extending uses ApiResponse as the error type and ApiEventExtendBillingPeriod as
                // the event.
                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 16: {
                final ContractDetails contract =
                        (ContractDetails) param;
                // Optional.of throws NullPointerException if the contract is null.
                return Optional.of(contract);
            }
            case 17: {
                final Response response = (Response) param;

                Class<ApiEventSaveOnboarding> eventClass = ApiEventSaveOnboarding.class;

                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 18: {
                final RemoteFriendsProfile response =
                        (RemoteFriendsProfile) param;
                int annualConsumption = response.annualConsumption;
                boolean annualConsumptionIsDefault = response.annualConsumptionIsDefault;
                InstallmentPlanType planType = null;
                // Each remote plan type maps to the same-named domain value. The default branch
                // rejects any other constant with IllegalArgumentException, and a null plan type
                // throws NullPointerException when the switch reads it.
                switch (response.installmentPlanType) {
                    case UNKNOWN:
                        planType = InstallmentPlanType.UNKNOWN;
                        break;
                    case SHORT:
                        planType = InstallmentPlanType.SHORT;
                        break;
                    case FULL:
                        planType = InstallmentPlanType.FULL;
                        break;
                    default:
                        throw new IllegalArgumentException("Unexpected InstallmentPlanType");
                }
                boolean installmentPlanTypeIsDefault = response.installmentPlanTypeIsDefault;
                double installmentAmount = response.installmentAmount;
                boolean installmentAmountIsDefault = response.installmentAmountIsDefault;
                int pricePeriodId = response.pricePeriodId;
                double workPrice = response.workPrice;
                boolean workPriceIsDefault = response.workPriceIsDefault;
                double basePrice = response.basePrice;
                boolean basePriceIsDefault = response.basePriceIsDefault;
                boolean priceIsGross = response.priceIsGross;
                boolean priceIsGrossDefault = response.priceIsGrossDefault;
                int cycleEndMeterReadingHt = response.cycleEndMeterReadingHt;
                boolean cycleEndMeterReadingHtIsDefault = response.cycleEndMeterReadingHtIsDefault;
                int cycleEndMeterReadingNt = response.cycleEndMeterReadingNt;
                boolean cycleEndMeterReadingNtIsDefault = response.cycleEndMeterReadingNtIsDefault;
                String billingPeriodId = response.billingPeriodId;
                // The remote end date is converted to a LocalDateTime and then cut to its date,
                // dropping the time of day.
                LocalDate billingPeriodEndDate =
                        new DateTimeHelper().toLocalDateTime(response.billingPeriodEndDate)
                                .toLocalDate();
                boolean billingPeriodEndDateIsDefault =
                        response.billingPeriodEndDateIsDefault;
                MeterType meterType = null;
                // Remote SINGLE and DOUBLE map to SINGLE_COUNTER and DOUBLE_COUNTER; any other
                // value fails as in the plan switch above, so an unexpected meter type fails the
                // whole profile mapping.
                switch (response.meterType) {
                    case SINGLE:
                        meterType = MeterType.SINGLE_COUNTER;
                        break;
                    case DOUBLE:
                        meterType = MeterType.DOUBLE_COUNTER;
                        break;
                    default:
                        throw new IllegalArgumentException("Unexpected FriendsMeterReadingType");
                }
                boolean meterTypeIsDefault = response.meterTypeIsDefault;
                boolean meterTypeChangeable = response.meterTypeChangeable;
                // Twenty-three arguments in constructor order. Many neighbours share a type, such
                // as the value and default-flag booleans, so a swapped pair would still compile
                // and silently mix fields.
                return new FriendsProfileData(
                        annualConsumption,
                        annualConsumptionIsDefault,
                        planType,
                        installmentPlanTypeIsDefault,
                        installmentAmount,
                        installmentAmountIsDefault,
                        pricePeriodId,
                        workPrice,
                        workPriceIsDefault,
                        basePrice,
                        basePriceIsDefault,
                        priceIsGross,
                        priceIsGrossDefault,
                        cycleEndMeterReadingHt,
                        cycleEndMeterReadingHtIsDefault,
                        cycleEndMeterReadingNt,
                        cycleEndMeterReadingNtIsDefault,
                        billingPeriodId,
                        billingPeriodEndDate,
                        billingPeriodEndDateIsDefault,
                        meterType,
                        meterTypeIsDefault,
                        meterTypeChangeable
                );
            }
            case 19: {
                final Response response = (Response) param;

                // Uses the generic ApiCallback with the base ApiResponseEvent class and no error
                // body type; SAVE_INSTALLMENT_COMPLETABLE also reaches this case.
                final ApiCallback callback = new ApiCallback<>(
                        response,
                        ApiResponseEvent.class,
                        null
                );
                return new CompletableCreate(callback);
            }
            case 20: {
                Response response = (Response) param;
                // The cast still rejects a non-Response input, but the response is never read and
                // the value is always Unit.INSTANCE.
                return Unit.INSTANCE;
            }
            case 21: {
                InstallmentInformationResponse r = (InstallmentInformationResponse) param;

                InstallmentInformationImpl info = null;
                // A null response is not an error here. It gives an object whose fifteen
                // constructor arguments are all null, not empty Optionals, so readers of its
                // optional fields must allow null as well as empty.
                if (r != null) {
                    de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck check;
                    SuggestedInstallmentCheck suggestedInstallmentCheck = r.suggestedInstallmentCheck;
                    // A missing check maps to Unknown, and the default branch maps any unlisted
                    // constant to Unknown too, so unlike case 18 this mapping does not throw on
                    // new values.
                    if (suggestedInstallmentCheck == null) {
                        check = de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck.Unknown;
                    } else {
                        switch (suggestedInstallmentCheck) {
                            case RefundWithoutInstallmentSuggestion:
                                check = de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck.RefundWithoutInstallmentSuggestion;
                                break;
                            case RefundWithInstallmentSuggestion:
                                check = de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck.RefundWithInstallmentSuggestion;
                                break;
                            case ShortfallWithInstallmentSuggestion:
                                check = de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck.ShortfallWithInstallmentSuggestion;
                                break;
                            case ShortfallWithoutInstallmentSuggestion:
                                check = de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck.ShortfallWithoutInstallmentSuggestion;
                                break;
                            case Unknown:
                                check = de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck.Unknown;
                                break;
                            default:
                                check = de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck.Unknown;
                                break;
                        }
                    }
                    // Nullable remote fields are wrapped with Optional.ofNullable; the contract
                    // number, the consultation flag and the error reason are passed through as
                    // they are.
                    info = new InstallmentInformationImpl(
                            r.contractNumber,
                            r.installmentConsultationPossible,
                            Optional.ofNullable(r.installmentLowerBorder),
                            Optional.ofNullable(r.installmentUpperBorder),
                            r.errorReason,
                            Optional.ofNullable(r.turnusStart),
                            Optional.ofNullable(r.turnusEnd),
                            Optional.ofNullable(r.currentInstallmentInEuro),
                            Optional.ofNullable(r.openInstallmentsCount),
                            Optional.ofNullable(r.bookedInstallmentAmountInTurnus),
                            check,
                            Optional.ofNullable(r.installmentRecommendationInEuro),
                            Optional.ofNullable(r.moneyBackOrToPayInEuroWithoutInstallmentChange),
                            Optional.ofNullable(r.nextInstallmentDueDate),
                            Optional.ofNullable(r.customerIsBadPayer)
                    );
                } else {
                    info = new InstallmentInformationImpl(
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                    );
                }

                return info;
            }
            case 22: {
                List readings = (List) param;
                // Cases 22 and 23 are the same: a null latest reading becomes an empty Optional,
                // and otherwise that reading is wrapped.
                return Optional.ofNullable(MeterReadingSelector.latestReading(readings));
            }
            case 23: {
                List readings = (List) param;
                return Optional.ofNullable(MeterReadingSelector.latestReading(readings));
            }
            case 24: {
                List readings = (List) param;

                return ReadingUtils.toMeterReadings(readings);
            }
            case 25: {
                final Response response = (Response) param;
                return (UserDataResponse) ResponseBodyMapper.unwrap(response);
            }
            case 26: {
                final Response periods = (Response) param;
                return (List) ResponseBodyMapper.unwrap(periods);
            }
            case 27: {
                List readings = (List) param;
                // Here the selector returns the Optional itself, so no wrapping is added.
                return MeterReadingSelector.latestReadingOptional(readings);
            }
            case 28: {
                final Response analysis = (Response) param;
                return (List) ResponseBodyMapper.unwrap(analysis);
            }
            // The cached readings as STEP found them: an empty cache is logged before the
            // refresher loads the readings.
            case 30: {
                final Optional cached = (Optional) param;
                if (!cached.isPresent()) {
                    Logger.debug("No cached customer meter readings, loading them");
                }
                // The Optional is returned unchanged, present or not; only the log differs.
                return cached;
            }
            case 31: {
                // Any input, including null, is accepted, and null gives Optional.empty().
                return Optional.ofNullable(param);
            }
            default: {
                // Reached by index 29 and by any unlisted index; a non-Response input throws
                // ClassCastException.
                final Response periods = (Response) param;
                return (List) ResponseBodyMapper.unwrap(periods);
            }
        }
    }
}
