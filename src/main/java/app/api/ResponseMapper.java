/*
 * Implements many small conversions as one RxJava Function whose behaviour is picked by the
 * constructor's type code. The aliases point at the same static instances. Most codes turn an
 * Optional into its value or a default, either directly or as a Maybe or MaybeSource. Others
 * unwrap retrofit Responses through ResponseBodyMapper, map remote special permissions, or wrap
 * values in an Optional. The rest turn errors into a failed Single or an empty Optional.
 */
package app.api;

import androidx.room.EmptyResultSetException;

import app.contracts2.UserContracts;
import app.repository2.ListSupplier;

import de.zalnolor.incontrol.api.model.permission.RemoteEffectivePermissions;
import de.zalnolor.incontrol.api.model.permission.RemoteEffectiveSpecialPermission;
import de.zalnolor.incontrol.api.model.permission.RemotePermissionStates;
import de.zalnolor.incontrol.api.model.userdata.RemoteDalmeZoStatus;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import de.zalnolor.repository.dto.permission.SpecialPermissionImpl;
import de.zalnolor.repository_contract.permission.dto.PermissionState;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import holders.ValueHolder;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.MaybeSource;
import mappers.ContractItemMapper;
import mappers.ForecastErrorMapper;

import org.threeten.bp.Instant;

import permission.SpecialPermission;
import permissiondto.PermissionsResponse;

import retrofit2.Response;


public final class ResponseMapper implements io.reactivex.functions.Function {
   /**
    * Selects the branch in apply. Codes 0 to 23 each have their own case, and every other value,
    * including 24, reaches the default branch.
    */
   public final int type;

   public static final ResponseMapper UNWRAP_LIST = new ResponseMapper(0);
   public static final ResponseMapper MAP_SPECIAL_PERMISSIONS = new ResponseMapper(1);
   public static final ResponseMapper BOOLEAN_OR_FALSE_2 = new ResponseMapper(2);
   public static final ResponseMapper WRAP_PRESENT_BOOLEAN = new ResponseMapper(3);
   public static final ResponseMapper BOOLEAN_OR_FALSE_4 = new ResponseMapper(4);
   public static final ResponseMapper WRAP_POSITIVE_TIMESTAMP = new ResponseMapper(5);
   public static final ResponseMapper BOOLEAN_OR_FALSE_6 = new ResponseMapper(6);
   public static final ResponseMapper SOURCE_OR_DEFAULT_7 = new ResponseMapper(7);
   public static final ResponseMapper LONG_OR_ZERO = new ResponseMapper(8);
   public static final ResponseMapper BOOLEAN_OR_FALSE_9 = new ResponseMapper(9);
   public static final ResponseMapper BOOLEAN_OR_FALSE_10 = new ResponseMapper(10);
   public static final ResponseMapper BOOLEAN_OR_FALSE_11 = new ResponseMapper(11);
   public static final ResponseMapper BOOLEAN_OR_FALSE_12 = new ResponseMapper(12);
   public static final ResponseMapper SET_OR_EMPTY = new ResponseMapper(13);
   public static final ResponseMapper BOOLEAN_OR_FALSE_14 = new ResponseMapper(14);
   public static final ResponseMapper SOURCE_OR_DEFAULT_15 = new ResponseMapper(15);
   public static final ResponseMapper BOOLEAN_OR_FALSE_16 = new ResponseMapper(16);
   public static final ResponseMapper LIST_OR_DEFAULT = new ResponseMapper(17);
   public static final ResponseMapper UNWRAP_USER_DATA_18 = new ResponseMapper(18);
   public static final ResponseMapper WRAP_USER_CONTRACTS = new ResponseMapper(19);
   public static final ResponseMapper UNWRAP_USER_DATA_20 = new ResponseMapper(20);
   public static final ResponseMapper MAP_LOAD_ERROR = new ResponseMapper(21);
   public static final ResponseMapper WRAP_WELCOME_MONITOR_STATE = new ResponseMapper(22);
   public static final ResponseMapper UNWRAP_WELCOME_MONITOR_STATUS = new ResponseMapper(23);
   public static final ResponseMapper OFFLINE_READINGS_FALLBACK = new ResponseMapper(24);

   // The same mappings under the names the repositories give them.
   public static final ResponseMapper optionalBooleanAsked = BOOLEAN_OR_FALSE_2;
   public static final ResponseMapper optionalBooleanConfirmed = BOOLEAN_OR_FALSE_4;
   public static final ResponseMapper optionalBooleanSubscribed = BOOLEAN_OR_FALSE_6;
   public static final ResponseMapper optionalBooleanLocked = BOOLEAN_OR_FALSE_9;
   public static final ResponseMapper optionalBooleanTracking = BOOLEAN_OR_FALSE_10;
   public static final ResponseMapper optionalBooleanDefined = BOOLEAN_OR_FALSE_11;
   public static final ResponseMapper optionalBooleanDefaultFalse = BOOLEAN_OR_FALSE_12;
   public static final ResponseMapper optionalBooleanExpanded = BOOLEAN_OR_FALSE_14;
   public static final ResponseMapper optionalBooleanEnabled = BOOLEAN_OR_FALSE_16;
   public static final ResponseMapper optionalBooleanVisible = WRAP_PRESENT_BOOLEAN;
   public static final ResponseMapper optionalInstantFromMillis = WRAP_POSITIVE_TIMESTAMP;
   /**
    * Aliases share an instance, so optionalContractInfo and optionalInstantFromMillis both turn
    * positive millisecond values into Instants.
    */
   public static final ResponseMapper optionalContractInfo = WRAP_POSITIVE_TIMESTAMP;
   public static final ResponseMapper optionalStringPresent = SOURCE_OR_DEFAULT_7;
   public static final ResponseMapper optionalDaySelection = LONG_OR_ZERO;
   public static final ResponseMapper optionalStringSet = SET_OR_EMPTY;
   public static final ResponseMapper optionalContractList = LIST_OR_DEFAULT;
   public static final ResponseMapper userDataFromResponse = UNWRAP_USER_DATA_18;
   public static final ResponseMapper optionalOfWelcomeInput = WRAP_USER_CONTRACTS;
   public static final ResponseMapper userDataFromResponseAlt = UNWRAP_USER_DATA_20;
   public static final ResponseMapper THROWABLE_TO_FAILURE = MAP_LOAD_ERROR;
   public static final ResponseMapper optionalWelcomeState = WRAP_WELCOME_MONITOR_STATE;
   public static final ResponseMapper welcomeStatusFromResponse = UNWRAP_WELCOME_MONITOR_STATUS;
   public static final ResponseMapper failedMeterReadingsOrEmpty = OFFLINE_READINGS_FALLBACK;

   public ResponseMapper(int type) {
      this.type = type;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.type) {
      case 0:
         // ResponseBodyMapper.unwrap extracts the body, and the cast fixes it as a List; codes 18,
         // 20 and 23 do the same for other body types.
         List unwrapped = (List)ResponseBodyMapper.unwrap((Response)input);
         return unwrapped;
      case 1: {
         RemoteEffectivePermissions permissions = (RemoteEffectivePermissions)input;
         new ArrayList<>();
         List<RemoteEffectiveSpecialPermission> remotePermissions = permissions.getPermissions();
         ArrayList<SpecialPermission> mapped = new ArrayList<>();
         // Each remote permission becomes one SpecialPermissionImpl, kept in input order.
         for (RemoteEffectiveSpecialPermission permission : remotePermissions) {
            ValueHolder holder = new ValueHolder(11);
            holder.first = permission.getPurposeName();
            RemotePermissionStates state = permission.getState();
            PermissionState mappedState;
            // A missing state, a missing state value, or any value other than Widerrufen or Aktiv
            // maps to Unbekannt; Widerrufen maps to the constant spelled Wiederrufen.
            if (state != null && state.getState() != null) {
               switch (state.getState()) {
                  case Widerrufen:
                     mappedState = PermissionState.Wiederrufen;
                     break;
                  case Aktiv:
                     mappedState = PermissionState.Aktiv;
                     break;
                  default:
                     mappedState = PermissionState.Unbekannt;
                     break;
               }
            } else {
               mappedState = PermissionState.Unbekannt;
            }
            holder.second = mappedState;
            mapped.add(new SpecialPermissionImpl((String)holder.first, mappedState));
         }
         return new PermissionsResponse(mapped);
      }
      case 2:
         // Codes 2, 4, 6, 9, 10, 11, 12, 14 and 16 behave the same: a present Boolean is returned,
         // and an empty Optional becomes false.
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 3: {
         Optional optional = (Optional)input;
         // A present Boolean is handed to io.reactivex.Maybe.e; an empty Optional yields io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE.
         return optional.isPresent() ? io.reactivex.Maybe.just((Boolean)optional.get()) : io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE;
      }
      case 4:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 5: {
         Optional optional = (Optional)input;
         // Only strictly positive values count. A value of 0 or below is treated like an absent
         // one and yields io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE.
         return optional.isPresent() && ((Long)optional.get()).longValue() > 0L
               ? io.reactivex.Maybe.just(Instant.ofEpochMilli(((Long)optional.get()).longValue())) : io.reactivex.internal.operators.maybe.MaybeEmpty.INSTANCE;
      }
      case 6:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 7:
         // A present value goes through ContractItemMapper.TO_REACTIVE, and an empty one takes its
         // MaybeSource from ListSupplier.acceptedValues; code 15 is identical.
         input = (MaybeSource)((Optional)input).map(ContractItemMapper.TO_REACTIVE).orElseGet(ListSupplier.acceptedValues);
         return (MaybeSource)input;
      case 8:
         // An empty Optional becomes 0L.
         input = ((Optional)input).orElse(0L);
         return (Long)input;
      case 9:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 10:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 11:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 12:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 13:
         // orElse evaluates its argument first, so a new empty HashSet is built on every call,
         // even when a value is present, and no two callers share the default set.
         input = (Set)((Optional)input).orElse(new HashSet());
         return (Set)input;
      case 14:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 15:
         input = (MaybeSource)((Optional)input).map(ContractItemMapper.TO_REACTIVE).orElseGet(ListSupplier.acceptedValues);
         return (MaybeSource)input;
      case 16:
         input = (Boolean)((Optional)input).orElse(Boolean.FALSE);
         return (Boolean)input;
      case 17:
         // A present UserContracts yields its DalmeZo statuses, and an empty one takes its list
         // from ListSupplier.defaultList.
         input = ((Optional<UserContracts>)input).map(UserContracts::getDalmeZoStatuses).orElseGet(ListSupplier.defaultList);
         return (List)input;
      case 18:
         input = (UserDataResponse)ResponseBodyMapper.unwrap((Response)input);
         return (UserDataResponse)input;
      case 19:
         // Optional.of throws NullPointerException on null, so this code needs a value; code 22
         // does the same for a DalmeZoState.
         input = Optional.of((UserContracts)input);
         return (Optional)input;
      case 20:
         input = (UserDataResponse)ResponseBodyMapper.unwrap((Response)input);
         return (UserDataResponse)input;
      case 21: {
         Throwable error = (Throwable)input;
         // Room's EmptyResultSetException is rewrapped as an IllegalStateException that carries
         // only its message, so downstream code never sees the Room type. Every other error is
         // passed to io.reactivex.Single.k unchanged.
         return error instanceof EmptyResultSetException ? io.reactivex.Single.error(new IllegalStateException(error.getMessage()))
               : io.reactivex.Single.error(error);
      }
      case 22:
         input = Optional.of((DalmeZoState)input);
         return (Optional)input;
      case 23:
         input = (RemoteDalmeZoStatus)ResponseBodyMapper.unwrap((Response)input);
         return (RemoteDalmeZoStatus)input;
      default: {
         Throwable error = (Throwable)input;
         // Room raises EmptyResultSetException when a single-row query finds no row, so that case
         // is not logged; every other error is logged.
         if (!(error instanceof EmptyResultSetException)) {
            logging.Logger.error(error, "Failed to get offline meter readings");
         }
         // Every error, logged or not, ends as an empty Optional rather than a failure, and so
         // does input for any type code above 23.
         return Optional.empty();
      }
      }
   }
}
