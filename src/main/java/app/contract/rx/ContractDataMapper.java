/*
 * A second set of int-selected, stateless mappings for reactive streams covers contract, survey,
 * meter reading, installment and account calls. apply() casts its input to the type the kind
 * expects. Some kinds test or reshape values such as counts, sets, optional lists and distinct
 * account types, and kind 11 settles forecast comparison results on an installment context. Error
 * kinds log and return an empty value, and kind 2 chooses between recovering from an error and
 * re-raising it. Response kinds either unwrap a body or wrap the response in a Single or
 * Completable built around an account API callback. ContractRepository.hasValidContract uses
 * HAS_POSITIVE_COUNT.
 */
package app.contract.rx;

import app.functions.ThrowingFunction;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.AccountTypeResponse;
import de.zalnolor.incontrol.api.model.error_handling.TwoMeterReadingsNeededException;
import de.zalnolor.incontrol.application.campaigns.net_promoter_score.SurveySettingsEntity;
import de.zalnolor.incontrol.data.events.ApiEventChangePassword;
import de.zalnolor.incontrol.data.events.ApiEventCheckActivationToken;
import de.zalnolor.incontrol.data.events.ApiEventCheckMergeableAccounts;
import de.zalnolor.incontrol.data.events.ApiEventForgotPassword;
import de.zalnolor.incontrol.data.events.ApiEventMergeAccounts;
import de.zalnolor.incontrol.data.events.ApiEventResetPassword;
import de.zalnolor.incontrol.data.events.ApiEventSecretType;
import de.zalnolor.incontrol.data.events.ApiEventVerificationCodeCheck;
import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;
import de.zalnolor.repository.dto.consumption_and_cost.TelviVikComparison;

import app.api.AccountRemoteRepository;
import app.api.ResponseBodyMapper;
import bralatix.ApiCallback;
import bralatix.SingleApiCallback;
import bralatix.SingleSuccessApiCallback;
import bralatix.SuccessApiCallback;
import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.installment2.ForecastComparisons;
import app.installment2.InstallmentCheckContext;
import app.installment2.InstallmentCheckInput;
import app.logging.Logger;
import app.meterreading3.ServerMeterReading;
import app.survey2.SurveySettings;
import app.repository2.ListSupplier;
import mappers.ContractItemMapper;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

import io.reactivex.Single;

/**
 * Inputs are cast without checks, so a wrong type fails with ClassCastException. Kind 29 and any
 * kind without a case fall to the default billing-period error branch.
 */
public final class ContractDataMapper implements ThrowingFunction {

  // Selects which mapping apply() performs.
  public final int kind;
  /**
   * The aliases further down share a kind and so the behaviour, but each is a separate instance.
   */
  public static final ContractDataMapper HAS_POSITIVE_COUNT = new ContractDataMapper(0);
  public static final ContractDataMapper SURVEY_SETTINGS = new ContractDataMapper(1);
  public static final ContractDataMapper TWO_READINGS_CHECK = new ContractDataMapper(2);
  public static final ContractDataMapper SINGLE_PASSTHROUGH = new ContractDataMapper(3);
  public static final ContractDataMapper WELCOME_MONITOR_STATUSES = new ContractDataMapper(4);
  public static final ContractDataMapper SET_TO_SET = new ContractDataMapper(5);
  public static final ContractDataMapper LIST_PASSTHROUGH = new ContractDataMapper(6);
  public static final ContractDataMapper MAP_LIST_OR_EMPTY = new ContractDataMapper(7);
  public static final ContractDataMapper LIST_OR_EMPTY = new ContractDataMapper(8);
  public static final ContractDataMapper YELLO_CONTRACT_PRESENT = new ContractDataMapper(9);
  public static final ContractDataMapper SERVER_METER_READING = new ContractDataMapper(10);
  public static final ContractDataMapper INSTALLMENT_CHECK = new ContractDataMapper(11);
  public static final ContractDataMapper OPTIONAL_COMPARISON = new ContractDataMapper(12);
  public static final ContractDataMapper CONSUMPTION_FORECAST_ERROR = new ContractDataMapper(13);
  public static final ContractDataMapper SINGLE_DISTINCT_STRING = new ContractDataMapper(14);
  public static final ContractDataMapper USER_DATA_ERROR = new ContractDataMapper(15);
  public static final ContractDataMapper API_RESPONSE_UNWRAP = new ContractDataMapper(16);
  public static final ContractDataMapper API_RESPONSE_UNWRAP_2 = new ContractDataMapper(17);
  public static final ContractDataMapper CHECK_MERGEABLE = new ContractDataMapper(18);
  public static final ContractDataMapper ACCOUNT_TYPE = new ContractDataMapper(19);
  public static final ContractDataMapper CHECK_ACTIVATION_TOKEN = new ContractDataMapper(20);
  public static final ContractDataMapper MERGE_ACCOUNTS = new ContractDataMapper(21);
  public static final ContractDataMapper RESET_PASSWORD = new ContractDataMapper(22);
  public static final ContractDataMapper FORGOT_PASSWORD = new ContractDataMapper(23);
  public static final ContractDataMapper API_RESPONSE_UNWRAP_3 = new ContractDataMapper(24);
  public static final ContractDataMapper CHANGE_PASSWORD = new ContractDataMapper(25);
  public static final ContractDataMapper SECRET_TYPE = new ContractDataMapper(26);
  public static final ContractDataMapper VERIFICATION_CODE_CHECK = new ContractDataMapper(27);
  public static final ContractDataMapper API_RESPONSE_UNWRAP_4 = new ContractDataMapper(28);
  public static final ContractDataMapper BILLING_PERIODS_ERROR = new ContractDataMapper(29);

  // The same mappings under the names their other callers give them.
  public static final ContractDataMapper WELCOME_MONITOR_STATES = new ContractDataMapper(4);
  public static final ContractDataMapper CONNECT_CONTRACT = new ContractDataMapper(16);
  public static final ContractDataMapper DELETE_CUSTOMER_ACCOUNT = new ContractDataMapper(17);
  public static final ContractDataMapper CHECK_MERGEABLE_ACCOUNT = new ContractDataMapper(18);
  public static final ContractDataMapper GET_ACCOUNT_TYPE = new ContractDataMapper(19);
  public static final ContractDataMapper MERGE_FRIENDS_ACCOUNT = new ContractDataMapper(21);
  public static final ContractDataMapper SEND_PASSWORD_LINK = new ContractDataMapper(23);
  public static final ContractDataMapper RESEND_ACTIVATION_TOKEN = new ContractDataMapper(24);
  public static final ContractDataMapper GET_SECRET_TYPE = new ContractDataMapper(26);
  public static final ContractDataMapper CHECK_VERIFICATION_CODE = new ContractDataMapper(27);
  public static final ContractDataMapper SEND_ACTIVATION_LINK_RESPONSE = new ContractDataMapper(28);
  /**
   * Kind 30 has only this name.
   */
  public static final ContractDataMapper EMPTY_ON_ERROR = new ContractDataMapper(30);

  @Override
  public final Object apply(Object value) {
    switch (this.kind) {
      case 0: {
        Integer i = (Integer) value;
        // Unboxing a null count throws NullPointerException; 0 gives false and 3 gives true.
        return i > 0;
      }
      case 1: {
        SurveySettingsEntity questions = (SurveySettingsEntity) value;
        // Only the first additional question is read, for both its id and its text, and later
        // questions are ignored. An empty list throws IndexOutOfBoundsException, and unwrapped
        // must be non-null.
        return new SurveySettings(
            questions.unwrapped.getSurveyId(),
            questions.unwrapped.getAdditionalQuestions().get(0).getId(),
            questions.unwrapped.getNpsQuestion(),
            questions.unwrapped.getMinScoreLabel(),
            questions.unwrapped.getMaxScoreLabel(),
            questions.unwrapped.getCommentRequest(),
            questions.unwrapped.getAdditionalQuestions().get(0).getQuestion(),
            questions.unwrapped.getSuccessMessage());
      }
      case 2: {
        Throwable throwable = (Throwable) value;
        // Returns a Single, so it fits onErrorResumeNext. TwoMeterReadingsNeededException is
        // recovered as a Single of an empty Optional, and every other error is re-emitted
        // unchanged.
        return (throwable instanceof TwoMeterReadingsNeededException)
            ? Single.just(Optional.empty())
            : Single.error(throwable);
      }
      case 3: {
        Single l = (Single) value;
        // Identity on a Single, usable in flatMap to flatten a nested Single.
        return l;
      }
      case 4: {
        UserContracts contracts = (UserContracts) value;
        return contracts.getDalmeZoStatuses();
      }
      case 5: {
        Set set = (Set) value;
        // A null set gives a new empty HashSet. Otherwise each item goes through SET_ITEM_MAPPER,
        // and items mapped to equal values collapse into one. Collectors.toSet promises no
        // particular set type or mutability.
        return (set == null) ? new HashSet<>() : (Set) set.stream().map(ContractItemMapper.SET_ITEM_MAPPER).collect(Collectors.toSet());
      }
      case 6: {
        List states = (List) value;
        return states;
      }
      case 7: {
        Optional states = (Optional) value;
        // Optional.map also turns a null mapper result into empty, so both an absent value and a
        // null mapping end in the list that ListSupplier.EMPTY supplies.
        return (List) states.map(ContractItemMapper.OPTIONAL_VALUE_MAPPER).orElseGet(ListSupplier.EMPTY);
      }
      case 8: {
        Optional states = (Optional) value;

        // Collections.emptyList() is a shared immutable list, so adding to an empty result throws
        // UnsupportedOperationException; ApiResultMapper kind 10 gives a fresh ArrayList instead.
        return (List) states.orElse(Collections.emptyList());
      }
      case 9: {
        Optional<UserContracts> contracts = (Optional<UserContracts>) value;
        // Rule: absent contracts give false, and any welcome monitor status gives true. Otherwise
        // the result is true only if some contract is a Yello contract.
        // ContractRepository.isDalmeZoActive applies the same rule.
        if (!contracts.isPresent()) {
          return Boolean.FALSE;
        } else {
          if (!contracts.get().getDalmeZoStatuses().isEmpty()) {
            return Boolean.TRUE;
          }
        }
        // Reached only with contracts present and no DalmeZo status; the first Yello contract
        // found ends the loop.
        for (Contract contract : contracts.get().getContracts()) {
          if (contract.isYelloContract()) {
            return Boolean.TRUE;
          }
        }
        return Boolean.FALSE;
      }
      case 10: {
        Optional<ServerMeterReading> mr = (Optional<ServerMeterReading>) value;
        // get() throws NoSuchElementException when no reading is present, which fails the stream
        // instead of giving a default.
        return mr.get();
      }
      case 11: {
        // The context is changed in place. When the check passes, its forecast and current
        // consumption objects get their results set before they go into the new input, so any
        // other holder of those objects sees the change too.
        InstallmentCheckContext icx = (InstallmentCheckContext) value;

        // Starts false, so an absent comparison or a comparison value the switch does not list
        // leaves both results unset.
        boolean forecastMatches = false;
        if (icx.comparison.isPresent()) {
          // A null consumption comparison makes this enum switch throw NullPointerException. Both
          // MORE_THAN variants use the above-forecast test and both LESS_THAN variants use the
          // below-forecast test. EXACTLY_AS passes only when the forecast comparison is EXACTLY_AS
          // as well.
          switch (icx.comparison.get().getConsumptionComparison()) {
            case MORE_THAN:
              forecastMatches = ForecastComparisons.isAboveForecast(icx.comparison.get());
              break;
            case LITTLE_MORE_THAN:
              forecastMatches = ForecastComparisons.isAboveForecast(icx.comparison.get());
              break;
            case LESS_THAN:
              forecastMatches = ForecastComparisons.isBelowForecast(icx.comparison.get());
              break;
            case LITTLE_LESS_THAN:
              forecastMatches = ForecastComparisons.isBelowForecast(icx.comparison.get());
              break;
            case EXACTLY_AS:
              forecastMatches =
                  (icx.comparison.get().getForecastComparison() == ComparisionResult.EXACTLY_AS);
              break;
          }
          // Both results are set together or neither is; ofNullable turns a null comparison into
          // an empty Optional rather than throwing.
          if (forecastMatches) {
            icx.forecast.setComparisionResult(
                Optional.ofNullable(icx.comparison.get().getForecastComparison()));
            icx.currentConsumption.setComparisionResult(
                Optional.ofNullable(icx.comparison.get().getConsumptionComparison()));
          }
        }
        return new InstallmentCheckInput(
            icx.installmentInfo, icx.forecast, icx.currentConsumption);
      }
      case 12: {
        TelviVikComparison comparison = (TelviVikComparison) value;
        return Optional.ofNullable(comparison);
      }
      case 13: {
        Throwable throwable = (Throwable) value;
        Logger.error(throwable, "Failed to get consumption forecast");
        return Optional.empty();
      }
      case 14: {
        List<String> accountTypes = (List<String>) value;
        // Returns the type only when all entries are equal: [A, A] gives Optional.of(A) and [A, B]
        // gives empty. An empty list has zero distinct values, so it is empty too and get(0) is
        // never reached.
        return accountTypes.stream().distinct().count() == 1
            ? Optional.of(accountTypes.get(0))
            : Optional.empty();
      }
      case 15: {
        final Throwable throwable = (Throwable) value;
        Logger.error(throwable, "Failed to get user data");
        return Optional.empty();
      }
      case 16: {
        final Response response = (Response) value;
        // Kinds 16, 17, 24 and 28 all unwrap the body and cast it to ApiResponse; a body of
        // another type throws ClassCastException.
        return (ApiResponse) ResponseBodyMapper.unwrap(response);
      }
      case 17: {
        final Response response = (Response) value;
        return (ApiResponse) ResponseBodyMapper.unwrap(response);
      }
      case 18: {
        final Response response = (Response) value;
        // The completable kinds 18, 20, 23, 25 and 27 wrap the response in a SuccessApiCallback
        // with their own event class. The callback is the subscribe action and runs once for each
        // subscriber.
        return new CompletableCreate(
            new SuccessApiCallback<>(
                response, ApiEventCheckMergeableAccounts.class, ApiResponse.class));
      }
      case 19: {
        final Response response = (Response) value;
        return (AccountTypeResponse) ResponseBodyMapper.unwrap(response);
      }
      case 20: {
        final Response response = (Response) value;
        return new CompletableCreate(
            new SuccessApiCallback<>(
                response, ApiEventCheckActivationToken.class, ApiResponse.class));
      }
      case 21: {
        final Response response = (Response) value;
        // Unlike the other completable kinds, merging uses ApiCallback rather than
        // SuccessApiCallback.
        return new CompletableCreate(
            new ApiCallback<>(
                response, ApiEventMergeAccounts.class, ApiResponse.class));
      }
      case 22: {
        final Response response = (Response) value;
        // Password reset builds a Single around SingleSuccessApiCallback with PasswordResetMapper,
        // while the secret type (kind 26) uses SingleApiCallback with SecretTypeMapper.
        return new SingleCreate<>(
            new SingleSuccessApiCallback<>(
                response,
                new AccountRemoteRepository.PasswordResetMapper(),
                ApiEventResetPassword.class,
                ApiResponse.class));
      }
      case 23: {
        final Response response = (Response) value;
        return new CompletableCreate(
            new SuccessApiCallback<>(
                response,
                ApiEventForgotPassword.class,
                ApiResponse.class));
      }
      case 24: {
        final Response response = (Response) value;
        return (ApiResponse) ResponseBodyMapper.unwrap(response);
      }
      case 25: {
        final Response response = (Response) value;
        return new CompletableCreate(
            new SuccessApiCallback<>(
                response,
                ApiEventChangePassword.class,
                ApiResponse.class));
      }
      case 26: {
        final Response response = (Response) value;
        return new SingleCreate<>(
            new SingleApiCallback<>(
                response,
                new AccountRemoteRepository.SecretTypeMapper(),
                ApiEventSecretType.class,
                ApiResponse.class));
      }
      case 27: {
        final Response response = (Response) value;
        return new CompletableCreate(
            new SuccessApiCallback<>(
                response,
                ApiEventVerificationCodeCheck.class,
                ApiResponse.class));
      }
      case 28: {
        final Response response = (Response) value;
        return (ApiResponse) ResponseBodyMapper.unwrap(response);
      }
      case 30: {
        // A failed load is logged and stands as no value.
        Logger.error((Throwable) value, "Failed to load consumption costs");
        return Optional.empty();
      }
      default: {
        // Also reached by any kind without its own case; the empty ArrayList lets a billing-period
        // stream continue after logging.
        final Throwable throwable = (Throwable) value;
        Logger.error(throwable, "Failed to get billing periods");
        return new ArrayList<>();
      }
    }
  }

  /**
   * Any int is accepted; values outside 0–28 and 30 select the default billing-period error
   * mapping, which expects a Throwable.
   */
  public ContractDataMapper(int id) {
    this.kind = id;
  }
}
