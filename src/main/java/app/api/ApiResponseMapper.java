/*
 * Turns the values flowing through reactive repository chains into the next value or stream: it
 * unwraps Retrofit responses, converts lists, logs errors into empty Optionals, and wraps
 * responses in callbacks that become a Single or Completable. Every public constant is its own
 * instance whose caseIndex, fixed in the constructor, picks one branch of apply. The instance
 * holds no other state, so one constant can serve many subscriptions at once. Each branch casts
 * its input without checking it, so handing a constant to a stream of another element type
 * compiles but fails with ClassCastException when a value arrives. Index 29, and any index without
 * its own case, takes the default branch.
 */
package app.api;

import androidx.room.EmptyResultSetException;

import bralatix.SingleApiCallback;
import bralatix.SingleSuccessApiCallback;
import bralatix.SuccessApiCallback;


import consumption.ConsumptionSummary;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.RemoteFriendsProfile;
import de.zalnolor.incontrol.api.model.costprediction.InstallmentInformationResponse;
import de.zalnolor.incontrol.api.model.telvivik.TelviVikComparisonResponse;
import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading;
import de.zalnolor.incontrol.data.events.ApiEventDeleteMeterReading;
import de.zalnolor.incontrol.data.events.ApiEventGetProvider;
import de.zalnolor.incontrol.data.events.ApiEventInvoiceToken;
import de.zalnolor.incontrol.data.events.ApiEventSaveMeterReading;
import de.zalnolor.incontrol.data.events.ApiEventSaveOnboarding;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import app.functions.ThrowingFunction;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import app.contract.mapping.BillingDataMapper;
import app.contract.mapping.DisplayItemMapper;

import app.meterreading.ReadingUtils;

import io.reactivex.Observable;
import app.base.ReadingFilter;

import retrofit2.Response;

// Shared function object; caseIndex selects which mapping is applied.
public final class ApiResponseMapper implements ThrowingFunction {

    /**
     * Emits each element of a list as its own Observable item; getOptionalBillingPeriod flat-maps
     * the periods through it and keeps only the last one.
     */
    public static final ApiResponseMapper FROM_ITERABLE = new ApiResponseMapper(0);

    /**
     * Used with onErrorReturn: it logs the failure and yields Optional.empty(), so the stream ends
     * with a value instead of an error.
     */
    public static final ApiResponseMapper EMPTY_ON_BILLING_ERROR = new ApiResponseMapper(1);

    public static final ApiResponseMapper LIST_MAPPER =
            new ApiResponseMapper(2);

    /**
     * Unwraps a Retrofit response body into a List; getOptionalBillingData applies it to the
     * billing data response.
     */
    public static final ApiResponseMapper UNWRAP_INSTALLMENT_LIST =
            new ApiResponseMapper(3);

    public static final ApiResponseMapper OPTIONAL_LIST = new ApiResponseMapper(4);

    public static final ApiResponseMapper LIST_MAPPER_K =
            new ApiResponseMapper(5);

    public static final ApiResponseMapper INVOICE_TOKEN_SINGLE =
            new ApiResponseMapper(6);

    /**
     * Turns an absent Optional into an EmptyResultSetException, so getBillingHistory sends an
     * empty store into its onErrorResumeNext branch.
     */
    public static final ApiResponseMapper REQUIRE_PRESENT_LIST =
            new ApiResponseMapper(7);

    public static final ApiResponseMapper UNWRAP_API_RESPONSE =
            new ApiResponseMapper(8);

    public static final ApiResponseMapper IDENTITY_LIST =
            new ApiResponseMapper(9);

    public static final ApiResponseMapper EMPTY_ON_CONTRACT_ERROR =
            new ApiResponseMapper(10);

    public static final ApiResponseMapper EMPTY_ON_CONTRACTS_ERROR =
            new ApiResponseMapper(11);

    public static final ApiResponseMapper OPTIONAL_WELCOME_MONITOR =
            new ApiResponseMapper(12);

    public static final ApiResponseMapper PROFILE_SINGLE = new ApiResponseMapper(13);

    public static final ApiResponseMapper UNWRAP_COMPARISON =
            new ApiResponseMapper(14);

    public static final ApiResponseMapper PREDICTED_COST =
            new ApiResponseMapper(15);

    public static final ApiResponseMapper DAILY_CONSUMPTIONS =
            new ApiResponseMapper(16);

    public static final ApiResponseMapper MONTHLY_CONSUMPTIONS =
            new ApiResponseMapper(17);

    /**
     * Cases 18, 19, 22 and 23 build the same Completable, each signalled with
     * ApiEventSaveOnboarding; only the constant name differs.
     */
    public static final ApiResponseMapper SAVE_ONBOARDING_COMPLETABLE =
            new ApiResponseMapper(18);

    public static final ApiResponseMapper SAVE_ONBOARDING_COMPLETABLE_ALT =
            new ApiResponseMapper(19);

    public static final ApiResponseMapper EMPTY_ON_FRIENDS_ERROR =
            new ApiResponseMapper(20);

    public static final ApiResponseMapper UNWRAP_FRIENDS_PROFILE =
            new ApiResponseMapper(21);

    public static final ApiResponseMapper SAVE_ONBOARDING_COMPLETABLE_B =
            new ApiResponseMapper(22);

    public static final ApiResponseMapper SAVE_ONBOARDING_COMPLETABLE_C =
            new ApiResponseMapper(23);

    public static final ApiResponseMapper UNWRAP_INSTALLMENT =
            new ApiResponseMapper(24);

    public static final ApiResponseMapper LIST_MAPPER_DISPLAY =
            new ApiResponseMapper(25);

    public static final ApiResponseMapper SAVE_METER_READING_SINGLE =
            new ApiResponseMapper(26);

    public static final ApiResponseMapper FILTER_COLLECT_LIST =
            new ApiResponseMapper(27);

    public static final ApiResponseMapper DELETE_METER_READING_COMPLETABLE =
            new ApiResponseMapper(28);

    public static final ApiResponseMapper LIST_MAPPER_E =
            new ApiResponseMapper(29);

    public static final ApiResponseMapper UNWRAP_SINGLE = new ApiResponseMapper(30);

    public static final ApiResponseMapper LEGACY_RECORDS_MAPPER = new ApiResponseMapper(31);

    /**
     * Set once and never changed; it alone decides what apply does, which is what lets the
     * constants be shared.
     */
    public final int caseIndex;

    public ApiResponseMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }
    @Override
    public final Object apply(final Object param) {
        // Cases are matched by value, not by their order, so listing 30 and 31 first changes
        // nothing; an index with no case, such as 29, reaches the default branch.
        switch (caseIndex) {
            // The fetched readings as server readings, for the combiner.
            case 30: {
                return ReadingUtils.toMeterReadings((List) param);
            }
            case 31: {
                // Makes a shallow copy into a new ArrayList, so later changes to the copy or to
                // the source list do not reach the other, while the elements themselves are
                // shared. A null input throws NullPointerException.
                return new ArrayList<>((List) param);
            }
            case 0: {
                final List responses = (List) param;
                // An empty list yields an Observable that completes without items, and a
                // downstream lastOrError then fails with NoSuchElementException.
                return Observable.fromIterable(responses);
            }
            case 1: {
                final Throwable e = (Throwable) param;
                // The failure is logged and swallowed, so the caller sees an empty Optional, the
                // same result as having no period at all.
                Logger.error(e, "Failed to get last billing period");
                return Optional.empty();
            }
            case 2: {
                final List billings = (List) param;
                // Cases 2 and 5 do the same conversion; getPendingBilling uses this one and
                // getBillingData uses case 5.
                return BillingDataMapper.toBillingDataList(billings);
            }
            case 3: {
                final Response response = (Response) param;
                return (List) ResponseBodyMapper.unwrap(response);
            }
            case 4: {
                final List responses = (List) param;
                // Optional.of throws NullPointerException for a null list, so the unwrap step
                // before this must not yield null.
                return Optional.of(responses);
            }
            case 5: {
                final List response = (List) param;
                return BillingDataMapper.toBillingDataList(response);
            }
            case 6: {
                final Response response = (Response) param;

                // The callback gets the raw response, the converter that builds the InvoiceToken
                // from the body, the event class and ApiResponse as the error body type.
                // SingleCreate runs it once per subscription, so a Single subscribed twice runs
                // the callback twice.
                final SingleSuccessApiCallback callback = new SingleSuccessApiCallback<>(
                        response,
                        new BillingRepositoryImpl.InvoiceTokenMapper(),
                        ApiEventInvoiceToken.class,
                        ApiResponse.class
                );
                return new SingleCreate<>(callback);
            }
            case 7: {
                final Optional optional = (Optional) param;
                // Example: Optional.of([b1, b2]) returns [b1, b2], while Optional.empty() throws
                // with the message Entity not found.
                if (optional.isPresent()) {
                    return (List) optional.get();
                }
                throw new EmptyResultSetException("Entity not found");
            }
            case 8: {
                final Response response = (Response) param;
                return (ApiResponse) ResponseBodyMapper.unwrap(response);
            }
            case 9: {
                final List responses = (List) param;
                // Returns the same list object unchanged.
                return responses;
            }
            // Cases 10, 11 and 20 follow case 1: each logs its own message and returns
            // Optional.empty() for onErrorReturn.
            case 10: {
                final Throwable e = (Throwable) param;
                Logger.error(e, "Failed to get contract offline");
                return Optional.empty();
            }
            case 11: {
                final Throwable e = (Throwable) param;
                Logger.error(e, "Failed to get contracts offline");
                return Optional.empty();
            }
            case 12: {
                final DalmeZoState state = (DalmeZoState) param;

                // Optional.of throws NullPointerException if the state is null.
                return Optional.of(state);
            }
            case 13: {
                final Response response = (Response) param;

                // Same shape as case 6, but the converter maps provider information and the event
                // is ApiEventGetProvider.
                final SingleSuccessApiCallback callback = new SingleSuccessApiCallback<>(
                        response,
                        new DalmeZoRepository.ProvidersInformationMapper(),
                        ApiEventGetProvider.class,
                        ApiResponse.class
                );
                return new SingleCreate<>(callback);
            }
            case 14: {
                final Response response = (Response) param;
                return (TelviVikComparisonResponse) ResponseBodyMapper.unwrap(response);
            }
            case 15: {
                final ConsumptionSummary summary = (ConsumptionSummary) param;
                // Cases 15 to 17 each return one getter of the summary and nothing else.
                return summary.getPredictedCost();
            }
            case 16: {
                final ConsumptionSummary summary = (ConsumptionSummary) param;
                return summary.getDailyConsumptions();
            }
            case 17: {
                final ConsumptionSummary summary = (ConsumptionSummary) param;
                return summary.getMonthlyConsumptions();
            }
            case 18: {
                final Response response = (Response) param;

                Class<ApiEventSaveOnboarding> eventClass = ApiEventSaveOnboarding.class;

                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 19: {
                final Response response = (Response) param;

                Class<ApiEventSaveOnboarding> eventClass = ApiEventSaveOnboarding.class;

                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 20: {
                final Throwable e = (Throwable) param;
                Logger.error(e, "Failed to load friends profile");
                return Optional.empty();
            }
            case 21: {
                final Response response = (Response) param;
                return (RemoteFriendsProfile) ResponseBodyMapper.unwrap(response);
            }
            case 22: {
                final Response response = (Response) param;

                Class<ApiEventSaveOnboarding> eventClass = ApiEventSaveOnboarding.class;

                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 23: {
                final Response response = (Response) param;

                Class<ApiEventSaveOnboarding> eventClass = ApiEventSaveOnboarding.class;

                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            case 24: {
                final Response response = (Response) param;
                return (InstallmentInformationResponse) ResponseBodyMapper.unwrap(response);
            }
            case 25: {
                final List readings = (List) param;
                return DisplayItemMapper.toDisplayItems(readings);
            }
            case 26: {
                final Response response = (Response) param;

                // Unlike the other callback cases, this one uses SingleApiCallback and declares
                // ApiResponseSaveMeterReading as the error body type; its result mapper is built
                // with a null argument.
                final SingleApiCallback callback = new SingleApiCallback<>(
                        response,
                        new MeterReadingRepositoryImpl.SaveResultMapper(null),
                        ApiEventSaveMeterReading.class,
                        ApiResponseSaveMeterReading.class
                );
                return new SingleCreate<>(callback);
            }
            case 27: {
                final List responses = (List) param;

                // Keeps only the readings that pass PLAUSIBLE_SERVER_READING, in their original
                // order, in a new list; if none pass, the result is an empty list.
                return (List) responses.stream()
                        .filter(ReadingFilter.PLAUSIBLE_SERVER_READING)
                        .collect(Collectors.toList());
            }
            case 28: {
                final Response response = (Response) param;

                // Same Completable shape as the onboarding cases, but signalled with
                // ApiEventDeleteMeterReading.
                Class<ApiEventDeleteMeterReading> eventClass =
                        ApiEventDeleteMeterReading.class;

                final SuccessApiCallback callback = new SuccessApiCallback<>(
                        response,
                        eventClass,
                        ApiResponse.class
                );
                return new CompletableCreate(callback);
            }
            default: {
                // Reached by index 29 and by any index without a case; it does what case 30 does,
                // and a non-List input throws ClassCastException.
                List readings = (List) param;
                return ReadingUtils.toMeterReadings(readings);
            }
        }
    }
}
