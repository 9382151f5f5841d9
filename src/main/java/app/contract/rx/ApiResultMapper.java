/*
 * Holds a fixed set of stateless mapping functions for reactive streams, each picked by an int
 * kind, so one shared instance can be passed to map, flatMap or onErrorReturn. apply() casts its
 * untyped input to the type its kind expects and converts it. Logged errors become empty
 * fallbacks, and values are unwrapped or rewrapped in Optional. A Retrofit Response is either
 * unwrapped to its body or turned into a Single or Completable built around an account API
 * callback. ContractRepository.getTariffInfo uses ACTIVE_CONTRACT_ERROR with onErrorReturn, and
 * constants that share a kind behave the same.
 */
package app.contract.rx;

import app.functions.ThrowingFunction;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.account.MekIdentitiesContainer;
import de.zalnolor.incontrol.api.model.account.MigrateAuthIdentitiesResponse;
import de.zalnolor.incontrol.application.campaigns.net_promoter_score.SubmissionResponseEntity;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.incontrol.data.events.ApiEventAccountData;
import de.zalnolor.incontrol.data.events.ApiEventActivateAccount;
import de.zalnolor.incontrol.data.events.ApiEventCheckSecret;
import de.zalnolor.incontrol.data.events.ApiEventForgotPassword;
import de.zalnolor.incontrol.data.events.ApiEventRegister;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import de.zalnolor.incontrol.data.events.ApiEventVerificationCodeRequest;
import de.zalnolor.repository_contract.permission.dto.PermissionState;

import app.api.AccountRemoteRepository;
import app.api.ResponseBodyMapper;
import bralatix.ApiCallback;
import bralatix.SingleApiCallback;
import bralatix.SingleSuccessApiCallback;
import bralatix.SuccessApiCallback;
import kotlin.Unit;
import app.base.BaseView;
import app.logging.Logger;
import app.repository.ActivationInfo;
import app.contracts2.UserContracts;
import app.survey2.SubmissionResponse;
import consumption.ConsumptionSummary;
import consumption.ConsumptionSeries;
import costs.ConsumptionCost;

import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Input is cast without checks, so a value of the wrong type for the kind fails with
 * ClassCastException. Kind 29 and any number without its own case reach the default branch, the
 * check-secret mapping.
 */
public final class ApiResultMapper implements ThrowingFunction {

    // Selects which mapping apply() performs.
    public final int kind;
    /**
     * Each constant builds its own instance, so the aliases below act like the constants with the
     * same kind but are not the same object; compare kinds, not references.
     */
    public static final ApiResultMapper ACTIVE_CONTRACT_ERROR = new ApiResultMapper(0);
    public static final ApiResultMapper FRIEND_PROFILE = new ApiResultMapper(1);
    public static final ApiResultMapper SUBMISSION_ID = new ApiResultMapper(2);
    public static final ApiResultMapper OPTIONAL_OF = new ApiResultMapper(3);
    public static final ApiResultMapper OPTIONAL_CONSUMPTION = new ApiResultMapper(4);
    public static final ApiResultMapper PERMISSION_ACTIVE = new ApiResultMapper(5);
    public static final ApiResultMapper LIST_PASSTHROUGH = new ApiResultMapper(6);
    public static final ApiResultMapper UNIT_VALUE = new ApiResultMapper(7);
    public static final ApiResultMapper HAS_CUSTOMER_CONTRACT = new ApiResultMapper(8);
    public static final ApiResultMapper LIST_OR_NULL = new ApiResultMapper(9);
    public static final ApiResultMapper LIST_OR_EMPTY = new ApiResultMapper(10);
    public static final ApiResultMapper WELCOME_MONITOR_STATES = new ApiResultMapper(11);
    public static final ApiResultMapper STREAM_COUNT = new ApiResultMapper(12);
    public static final ApiResultMapper YELLO_CONTRACT_CHECK = new ApiResultMapper(13);
    public static final ApiResultMapper CONSUMPTION_KWH = new ApiResultMapper(14);
    public static final ApiResultMapper DAILY_CONSUMPTIONS = new ApiResultMapper(15);
    public static final ApiResultMapper OPTIONAL_OR_THROW = new ApiResultMapper(16);
    public static final ApiResultMapper OPTIONAL_NULLABLE = new ApiResultMapper(17);
    public static final ApiResultMapper ACTIVATE_ACCOUNT = new ApiResultMapper(18);
    public static final ApiResultMapper STATUS_MESSAGE = new ApiResultMapper(19);
    public static final ApiResultMapper FORGOT_PASSWORD = new ApiResultMapper(20);
    public static final ApiResultMapper MEK_IDENTITIES = new ApiResultMapper(21);
    public static final ApiResultMapper ACCOUNT_DATA = new ApiResultMapper(22);
    public static final ApiResultMapper API_RESPONSE_UNWRAP = new ApiResultMapper(23);
    public static final ApiResultMapper SEND_ACTIVATION_LINK = new ApiResultMapper(24);
    public static final ApiResultMapper MIGRATE_IDENTITIES = new ApiResultMapper(25);
    public static final ApiResultMapper VERIFICATION_CODE = new ApiResultMapper(26);
    public static final ApiResultMapper REGISTER = new ApiResultMapper(27);
    public static final ApiResultMapper REGISTER_2 = new ApiResultMapper(28);
    public static final ApiResultMapper CHECK_SECRET = new ApiResultMapper(29);

    // The same mappings under the names the account repository gives them.
    public static final ApiResultMapper ACTIVATION_INFO = new ApiResultMapper(19);
    public static final ApiResultMapper SEND_PASSWORD_LINK_BY_TOKEN = new ApiResultMapper(20);
    public static final ApiResultMapper GET_MEK_IDENTITIES = new ApiResultMapper(21);
    public static final ApiResultMapper GET_ACCOUNT_DATA = new ApiResultMapper(22);
    public static final ApiResultMapper DELETE_FRIEND_ACCOUNT = new ApiResultMapper(23);
    public static final ApiResultMapper MIGRATE_AUTH_IDENTITIES = new ApiResultMapper(25);
    public static final ApiResultMapper REQUEST_VERIFICATION_CODE = new ApiResultMapper(26);
    public static final ApiResultMapper REGISTER_CUSTOMER = new ApiResultMapper(27);
    public static final ApiResultMapper REGISTER_FRIEND = new ApiResultMapper(28);
    /**
     * Kind 30 appears only here; unlike CONSUMPTION_KWH it keeps every non-null total, zero
     * included.
     */
    public static final ApiResultMapper TO_OPTIONAL_COST = new ApiResultMapper(30);

    @Override
    public final Object apply(Object value) {
      switch(this.kind) {
        // Kinds 0, 1, 11 and 13 take the error of a failed stream, log it and return a neutral
        // value, which fits onErrorReturn: an empty Optional here and for kind 1, an empty list
        // for 11 and false for 13.
        case 0: {
          Throwable throwable = (Throwable) value;
          Logger.error(throwable, "Failed to get active contract");
          return Optional.empty();
        }
        case 1: {
          Throwable throwable = (Throwable) value;
          Logger.error(throwable, "Failed to get friend profile");
          return Optional.empty();
        }
        case 2: {
          SubmissionResponseEntity response = (SubmissionResponseEntity) value;
          // A null answer from getAnswer() fails with NullPointerException; only the submission id
          // is kept.
          return new SubmissionResponse(response.getAnswer().getSubmissionId());
        }
        // Kinds 3 and 4 wrap a present value; Optional.of throws NullPointerException on null, so
        // they suit only non-null inputs.
        case 3: {
          BaseView contract = (BaseView) value;
          return Optional.of(contract);
        }
        case 4: {
          ConsumptionSummary c = (ConsumptionSummary) value;
          return Optional.of(c);
        }
        case 5: {
          PermissionState state = (PermissionState) value;
          // Reference comparison: null or any state other than Aktiv gives false.
          return state == PermissionState.Aktiv;
        }
        case 6: {
          List l = (List) value;
          int size = DalmeZoFragment.DEFAULT_VALUE;
          return l;
        }
        case 7: {
          List series = (List) value;
          // The list content is dropped and Unit.INSTANCE returned, so downstream gets a signal
          // that carries no data.
          return Unit.INSTANCE;
        }
        case 8: {
          Optional<UserContracts> userContracts = (Optional) value;
          // An empty Optional short-circuits to false before get() is reached, so get() never
          // throws here.
          return userContracts.isPresent() && userContracts.get().hasCustomerContract();
        }
        case 9: {
          Optional states = (Optional) value;
          // An empty Optional yields null; LIST_OR_EMPTY is the variant that gives an empty list
          // instead.
          return (List) states.orElse(null);
        }
        case 10: {
          Optional states = (Optional) value;
          // orElse evaluates its argument eagerly, so a new ArrayList is allocated even when a
          // value is present; an empty result is mutable and not shared.
          return (List) states.orElse(new ArrayList<>());
        }
        case 11: {
          Throwable throwable = (Throwable) value;
          Logger.error(throwable, "Failed to get welcome monitor states");
          return new ArrayList<>();
        }
        case 12: {
          Stream<Object> objectStream = (Stream) value;
          // count() is a terminal operation that consumes the stream, and the cast narrows its
          // long result to int, so counts above Integer.MAX_VALUE do not keep their value.
          return (int) objectStream.count();
        }
        case 13: {
          Throwable throwable = (Throwable) value;
          Logger.error(throwable, "Failed to check for yello contract");
          return Boolean.FALSE;
        }
        case 14: {
          ConsumptionCost cons = (ConsumptionCost) value;
          Double e = cons.getTotalConsumptionInKwh();
          // A null total or one at or below 0.001 counts as none: 0.0005 gives empty, while 12.5
          // gives Optional.of(12.5).
          return (e != null && e > 0.001) ? Optional.of(e) : Optional.empty();
        }
        case 15: {
          ConsumptionSeries series = (ConsumptionSeries) value;
          return series.getDailyConsumptions();
        }
        case 16: {
          Optional<String> o = (Optional) value;
          // Optional.get() throws NoSuchElementException on an empty Optional, so an absent id
          // ends the stream with that error rather than with a fallback.
          String mekId = o.get();
          return mekId;
        }
        case 17: {
          UserContracts userContracts = (UserContracts) value;
          // Unlike kinds 3 and 4, a null contract set is accepted and becomes an empty Optional.
          return Optional.ofNullable(userContracts);
        }
        case 18: {
          Response response = (Response) value;
          // Kinds that build a SingleCreate or a CompletableCreate return a reactive source rather
          // than a value, so they fit flatMap. The callback is the source's subscribe action and
          // runs once for each subscriber. Here it gets AccountActivationMapper and the
          // activate-account event class.
          return new SingleCreate<>(new SingleSuccessApiCallback<>(response, new AccountRemoteRepository.AccountActivationMapper(), ApiEventActivateAccount.class, ApiResponse.class));
        }
        case 19: {
          ApiResponse r = (ApiResponse) value;
          // A missing status message falls back to the fixed default text, so ActivationInfo
          // always receives a non-null message.
          return new ActivationInfo(Optional.ofNullable(r.getStatusMessage()).orElse("Operation erfolgreich"));
        }
        case 20: {
          Response response = (Response) value;
          return new CompletableCreate(new SuccessApiCallback<>(response, ApiEventForgotPassword.class, ApiResponse.class));
        }
        case 21: {
          Response response = (Response) value;
          // The unwrapped body is cast to MekIdentitiesContainer, so a body of another type fails
          // with ClassCastException.
          return (MekIdentitiesContainer) ResponseBodyMapper.unwrap(response);
        }
        case 22: {
          Response response = (Response) value;
          return new SingleCreate<>(new SingleApiCallback<>(response, new AccountRemoteRepository.AccountDataMapper(), ApiEventAccountData.class, ApiResponse.class));
        }
        case 23: {
          Response response = (Response) value;
          // Kinds 23 and 25 cast the unwrapped body in the same way, to ApiResponse and to
          // MigrateAuthIdentitiesResponse.
          return (ApiResponse) ResponseBodyMapper.unwrap(response);
        }
        case 24: {
          Response response = (Response) value;
          return new CompletableCreate(new SuccessApiCallback<>(response, ApiEventSendActivationLink.class, ApiResponse.class));
        }
        case 25: {
          Response response = (Response) value;
          return (MigrateAuthIdentitiesResponse) ResponseBodyMapper.unwrap(response);
        }
        case 26: {
          Response response = (Response) value;
          return new SingleCreate<>(new SingleApiCallback<>(response, new AccountRemoteRepository.VerificationCodeMapper(), ApiEventVerificationCodeRequest.class, ApiResponse.class));
        }
        case 27: {
          Response response = (Response) value;
          // Kinds 27 and 28 build identical completables with the register event, so customer and
          // friend registration share one path.
          return new CompletableCreate(new SuccessApiCallback<>(response, ApiEventRegister.class, ApiResponse.class));
        }
        case 28: {
          Response response = (Response) value;
          return new CompletableCreate(new SuccessApiCallback<>(response, ApiEventRegister.class, ApiResponse.class));
        }
        case 30:
          // A loaded consumption cost gives the forecast consumption it was priced for (kWh), the
          // comparison value that the energy check reads as a Double; empty when it has none.
          return Optional.ofNullable(((ConsumptionCost) value).getTotalConsumptionInKwh());
        default: {
          Response response = (Response) value;
          // Also reached by kind 29 (CHECK_SECRET) and by any unlisted kind, each of which then
          // needs a Response as input.
          return new SingleCreate<>(new SingleApiCallback<>(response, new AccountRemoteRepository.CheckSecretMapper(), ApiEventCheckSecret.class, ApiResponse.class));
        }
      }
    }

    /**
     * Any int is accepted; values outside 0–28 and 30 select the default check-secret mapping.
     */
    public ApiResultMapper(int id) {
      this.kind = id;
    }
}
