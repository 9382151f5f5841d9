/*
 * Gathers many small stream functions into one class: each instance carries an index, and apply
 * switches on it to unwrap Retrofit responses, convert lists, default empty Optionals or build Rx
 * sources. test serves as a filter predicate and answers the same for every instance. The static
 * constants are ready-made instances; several share an index and so behave identically under
 * different names, and the lower-case aliases are the very same objects as the upper-case
 * constants they name. The index is fixed at construction and nothing else is stored, so one
 * constant can be reused across streams.
 */
package app.api;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.permission.RemoteEffectivePermissions;
import de.zalnolor.incontrol.api.model.userdata.RemoteDalmeZoStatus;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import de.zalnolor.incontrol.application.meterreading.CounterTypeData;
import de.zalnolor.incontrol.data.events.ApiEventMeterReadingDifferenceReasons;

import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.Instant;

import retrofit2.Response;

import app.contracts2.UserContracts;
import app.dalmezo.DalmeZoStatusPendingProcessingEntity;
import io.reactivex.functions.Predicate;

import app.api.MeterReadingRepositoryImpl;
import app.contract.mapping.DisplayItemMapper;
import app.functions.ThrowingFunction;
import app.meterreading.ReadingUtils;
import app.dalmezo.ErrorResponse;
import bralatix.SingleSuccessApiCallback;
import logging.Logger;
import mappers.ContractItemMapper;
import mappers.ForecastErrorMapper;

/**
 * apply casts its input to the type its index expects, so using a constant on a stream of another
 * type fails with ClassCastException when the stream runs, not when it is built.
 */
public final class ResultMapper implements ThrowingFunction, Predicate {
    public static final ResultMapper PASSTHROUGH_ZERO = new ResultMapper(0);
    public static final ResultMapper TO_METER_READINGS = new ResultMapper(1);
    public static final ResultMapper TO_DISPLAY_ITEMS = new ResultMapper(2);
    public static final ResultMapper UNWRAP_LIST = new ResultMapper(3);
    public static final ResultMapper UNWRAP_LIST_ALT = new ResultMapper(4);
    public static final ResultMapper UNWRAP_PERMISSIONS = new ResultMapper(5);
    public static final ResultMapper OR_FALSE_6 = new ResultMapper(6);
    public static final ResultMapper LONG_OR_AUTO_DETECTION = new ResultMapper(7);
    public static final ResultMapper LONG_OR_ZERO_8 = new ResultMapper(8);
    public static final ResultMapper LONG_OR_ZERO_9 = new ResultMapper(9);
    public static final ResultMapper INSTANT_IF_POSITIVE = new ResultMapper(10);
    public static final ResultMapper OR_FALSE_11 = new ResultMapper(11);
    public static final ResultMapper OBSERVABLE_IF_POSITIVE = new ResultMapper(12);
    public static final ResultMapper OR_FALSE_13 = new ResultMapper(13);
    public static final ResultMapper OR_FALSE_14 = new ResultMapper(14);
    public static final ResultMapper OR_FALSE_15 = new ResultMapper(15);
    public static final ResultMapper OR_FALSE_16 = new ResultMapper(16);
    public static final ResultMapper OR_FALSE_17 = new ResultMapper(17);
    public static final ResultMapper OR_FALSE_18 = new ResultMapper(18);
    public static final ResultMapper OR_FALSE_19 = new ResultMapper(19);
    public static final ResultMapper OR_FALSE_20 = new ResultMapper(20);
    public static final ResultMapper FLAT_MAP_FORECAST_ERROR = new ResultMapper(21);
    public static final ResultMapper LOG_WELCOME_MONITOR_OFFLINE = new ResultMapper(22);
    public static final ResultMapper UNWRAP_USER_DATA = new ResultMapper(23);
    public static final ResultMapper FLAT_MAP_CONTRACT_ITEM = new ResultMapper(24);
    public static final ResultMapper PARSE_WELCOME_MONITOR = new ResultMapper(25);
    public static final ResultMapper PARSE_WELCOME_MONITOR_ALT = new ResultMapper(26);
    public static final ResultMapper EMPTY_ON_ERROR = new ResultMapper(27);
    /**
     * Index 28 has no case of its own, so this constant and STATE_OR_ERROR run the default branch
     * and expect a RemoteDalmeZoStatus.
     */
    public static final ResultMapper TO_WELCOME_MONITOR_STATE = new ResultMapper(28);
    // The same mappings under the names their other callers give them.
    public static final ResultMapper EMPTY_LIST_ON_ERROR = new ResultMapper(22);
    public static final ResultMapper OPTIONAL_CONTRACTS = new ResultMapper(23);
    public static final ResultMapper EMPTY_CONTRACT_ON_ERROR = new ResultMapper(27);
    public static final ResultMapper EMPTY_CONTRACTS_ON_ERROR = new ResultMapper(27);
    public static final ResultMapper OPTIONAL_EMPTY_ON_ERROR = new ResultMapper(27);
    public static final ResultMapper FLATTEN_CONTRACTS = new ResultMapper(29);
    public static final ResultMapper DELETE_RESULT = new ResultMapper(30);
    public static final ResultMapper CUSTOMER_READINGS_STEP = new ResultMapper(31);
    /**
     * Index 32 has no case in apply, so calling apply on either cache filter reaches the default
     * branch; test ignores the index and answers the same for both.
     */
    public static final ResultMapper CUSTOMER_CACHE_FILTER = new ResultMapper(32);
    public static final ResultMapper FRIEND_CACHE_FILTER = new ResultMapper(32);
    public static final ResultMapper LEGACY_READINGS_MAPPER = new ResultMapper(33);
    public static final ResultMapper CUSTOMER_OPTIONAL = new ResultMapper(34);
    public static final ResultMapper OPTIONAL_CUSTOMER = new ResultMapper(34);
    public static final ResultMapper OPTIONAL_STATE_MAPPER = new ResultMapper(25);
    public static final ResultMapper STATE_OR_EMPTY = new ResultMapper(26);
    public static final ResultMapper STATE_OR_ERROR = new ResultMapper(28);
    public static final ResultMapper WELCOME_STATE = new ResultMapper(35);
    public static final ResultMapper PROVIDERS_INFORMATION = new ResultMapper(36);
    // The same mappings under the names PreferenceRepository gives them.
    public static final ResultMapper millisToInstant = INSTANT_IF_POSITIVE;
    public static final ResultMapper preDecimals = LONG_OR_ZERO_8;
    public static final ResultMapper counterDecimals = LONG_OR_ZERO_9;
    public static final ResultMapper counterTypeKey = LONG_OR_AUTO_DETECTION;
    public static final ResultMapper versionLong = OBSERVABLE_IF_POSITIVE;
    public static final ResultMapper permissionProfilingFlag = OR_FALSE_6;
    public static final ResultMapper ocrEnabledFlag = OR_FALSE_11;
    public static final ResultMapper friendPendingFlag = OR_FALSE_13;
    public static final ResultMapper handledFlag = OR_FALSE_14;
    public static final ResultMapper quatatoFlag = OR_FALSE_15;
    public static final ResultMapper cdciInfoFlag = OR_FALSE_16;
    public static final ResultMapper welcomeShownFlag = OR_FALSE_17;
    public static final ResultMapper supportRequestFlag = OR_FALSE_18;
    public static final ResultMapper uploadedFlag = OR_FALSE_19;
    public static final ResultMapper adjustTrackingFlag = OR_FALSE_20;
    /**
     * Selects the branch in apply; test does not read it.
     */
    public final int index;

    /**
     * Any int is accepted; values without a case, such as 28, 32 or anything above 36, run the
     * default branch.
     */
    public ResultMapper(int ordinal) {
        this.index = ordinal;
    }

    @Override
    public final Object apply(Object input) {
        switch (index) {
            case 0:
                // Each call builds a new SingleSuccessApiCallback around the response, with
                // DifferenceReasonsMapper given null and ApiEventMeterReadingDifferenceReasons as
                // the event class, and returns a new Single made by SingleCreate from it.
                return new SingleCreate(new SingleSuccessApiCallback((Response) input, new MeterReadingRepositoryImpl.DifferenceReasonsMapper(null), ApiEventMeterReadingDifferenceReasons.class, ApiResponse.class));
            case 1:
                return ReadingUtils.toMeterReadings((List) input);
            case 2:
                return DisplayItemMapper.toDisplayItems((List) input);
            case 3:
                // Cases 3 and 4 do the same work: unwrap the body and cast it to List, which
                // throws ClassCastException if the body has another type.
                return (List) ResponseBodyMapper.unwrap((Response) input);
            case 4:
                return (List) ResponseBodyMapper.unwrap((Response) input);
            case 5:
                return (RemoteEffectivePermissions) ResponseBodyMapper.unwrap((Response) input);
            case 6:
                // Like cases 11 and 13 to 20, an empty Optional yields false; a present value must
                // be a Boolean or the cast throws.
                return (Boolean) ((Optional) input).orElse(false);
            case 7:
                // An empty value falls back to whatever CounterTypeData.AUTO_DETECTION.getKey()
                // returns, widened to long.
                return (Long) ((Optional) input).orElse((long) CounterTypeData.AUTO_DETECTION.getKey());
            case 8:
                // Cases 8 and 9 both default an empty Optional to 0L; a present value must already
                // be a Long.
                return (Long) ((Optional) input).orElse(0L);
            case 9:
                return (Long) ((Optional) input).orElse(0L);
            case 10:
                Optional ip = (Optional) input;
                // Only strictly positive millis become an Instant: 5000 gives the Instant five
                // seconds after the epoch, while 0, -1 or an empty Optional give Optional.empty().
                if (!ip.isPresent() || ((Long) ip.get()).longValue() <= 0) {
                    return Optional.empty();
                }
                return Optional.of(Instant.ofEpochMilli(((Long) ip.get()).longValue()));
            case 11:
                return (Boolean) ((Optional) input).orElse(false);
            case 12:
                Optional ip2 = (Optional) input;
                // Same positivity rule as case 10. For example, 7 goes to io.reactivex.Maybe.e, while 0 or
                // empty goes to io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE.
                return ip2.isPresent() && ((Long) ip2.get()).longValue() > 0 ? io.reactivex.Maybe.just((Long) ip2.get()) : io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE;
            case 13:
                return (Boolean) ((Optional) input).orElse(false);
            case 14:
                return (Boolean) ((Optional) input).orElse(false);
            case 15:
                return (Boolean) ((Optional) input).orElse(false);
            case 16:
                return (Boolean) ((Optional) input).orElse(false);
            case 17:
                return (Boolean) ((Optional) input).orElse(false);
            case 18:
                return (Boolean) ((Optional) input).orElse(false);
            case 19:
                return (Boolean) ((Optional) input).orElse(false);
            case 20:
                return (Boolean) ((Optional) input).orElse(false);
            case 21:
                // Optional.flatMap hands a present value to TO_FORECAST_ERROR and returns that
                // function's Optional; an empty input stays empty without the function being
                // called.
                return ((Optional) input).flatMap(ForecastErrorMapper.TO_FORECAST_ERROR);
            case 22:
                // The input must be a Throwable; it is logged, and a new empty ArrayList is
                // returned in its place.
                Logger.error((Throwable) input, "Failed to get welcome monitor states offline");
                return new ArrayList();
            case 23:
                return (UserDataResponse) ResponseBodyMapper.unwrap((Response) input);
            case 24:
                // Same pattern as case 21: TO_CONTRACT_ITEM runs only on a present value, and its
                // Optional becomes the result.
                return ((Optional) input).flatMap(ContractItemMapper.TO_CONTRACT_ITEM);
            case 25:
                // Cases 25 and 26 both parse an ErrorResponse into a state through
                // ReadingUtils.parseDalmeZoState.
                return ReadingUtils.parseDalmeZoState((ErrorResponse) input);
            case 26:
                return ReadingUtils.parseDalmeZoState((ErrorResponse) input);
            case 27:
                // Ignores its input and always returns Optional.empty().
                int defaultMode = DalmeZoRepositoryImpl.DEFAULT_MODE;
                Optional optional = Optional.empty();
                return optional;
            case 29:
                // The contracts one by one, for flattenAsObservable.
                return (List) input;
            case 30:
                // The body of a successful response; a failed one throws.
                return ResponseBodyMapper.unwrap((Response) input);
            case 31: {
                // Cached readings count only when there are any.
                List cached = (List) input;
                // For example, an empty list gives Optional.empty(), and a list of two readings
                // gives Optional.of that same list object, not a copy.
                return cached.isEmpty() ? Optional.empty() : Optional.of(cached);
            }
            case 33:
                // Copies into a new ArrayList, so later changes to the input list do not reach the
                // result; the elements themselves are shared.
                return new ArrayList<>((List) input);
            case 34:
                // getCustomer runs only on present contracts; an empty input, or contracts whose
                // getCustomer is empty, both give Optional.empty().
                return ((Optional<UserContracts>) input).flatMap(UserContracts::getCustomer);
            case 35:
                // The stored pending state, if one was read, as a welcome monitor state.
                return ((Optional<DalmeZoStatusPendingProcessingEntity>) input).map(new DalmeZoRepository.DalmeZoStateMapper()::map);
            case 36:
                // This case returns a Single already holding the mapped providers information, so
                // it suits flatMap; the unwrap and the mapping run eagerly inside apply, before
                // the Single is subscribed, so a failed response throws from apply itself.
                return io.reactivex.Single.just(new DalmeZoRepository.ProvidersInformationMapper().map(ResponseBodyMapper.unwrap((Response) input)));
            default:
                // Reached by 28, 32 and any other index without a case; the input must be a
                // RemoteDalmeZoStatus.
                return ReadingUtils.toDalmeZoState((RemoteDalmeZoStatus) input);
        }
    }

    /** Index 32: a cached response counts when it succeeded and has a body. */
    @Override
    public final boolean test(Object input) {
        // A non-Response input throws ClassCastException; because && short-circuits, body() is
        // read only for successful responses.
        Response response = (Response) input;
        return response.isSuccessful() && response.body() != null;
    }

}
