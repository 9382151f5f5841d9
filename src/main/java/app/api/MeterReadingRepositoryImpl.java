/*
 * Loads, saves and deletes meter readings for customer and friend contracts through the
 * ApiService. Most read paths start from loadUserData and flatMap the user data into a loader.
 * They then map the list through shared mappers into legacy summaries, optionals or groups.
 * Customer readings are read cache-first in fetchCustomerReadings and fall back to
 * fetchCachedOrNetwork when the mapped cache result is empty. Saves build a customer or friend
 * entry, run MeterReadingDateSaver on success and map the API reply to a
 * SaveMeterReadingInformation.
 */
package app.api;

import adapters.BoundMapper;

import app.api2.ApiService;
import app.base.ThrowableConsumer;
import app.contract.mapping.UserDataMapper;
import app.contracts.ContractFilter;
import app.contracts2.Contract;
import app.demomode.UserData;
import app.meterreading.api.MeterReadingService;
import app.meterreading3.MeterReadingSummary;
import app.meterreading3.ServerMeterReading;
import app.repository.MeterReadingRepository;

import bralatix.Converter;
import bralatix.ErrorEventPoster;

import errors.ActivationBuilder;

import cache.rx.RxCachedSourceBase;

import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading;
import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.FriendMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.MeterReadingDifferenceReason;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryCustomer;
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryFriend;
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingResult;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import de.zalnolor.incontrol.data.events.ApiEventDeleteMeterReading;
import de.zalnolor.incontrol.helpers.ReadingMappingFunction;
import de.zalnolor.repository.dto.meter_reading.CounterRecord;
import de.zalnolor.repository.dto.meter_reading.MeterReadingDifferenceReasonInformation;
import de.zalnolor.repository.dto.meter_reading.MeterReadingDifferenceReasonInformationImpl;
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformation;
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformationImpl;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mappers.ContractItemMapper;

import nba.meterreading.MeterReadingCallbacks;

import org.threeten.bp.LocalDate;

import kf.OverviewMapper;

public class MeterReadingRepositoryImpl implements MeterReadingRepository, MeterReadingService {
   public final ApiService api;
   /**
    * Builds the customer and friend requests that refreshMeterReadingList sends.
    */
   public final MeterReadingsRequestFactory readingMapper;
   public final SharedPreferenceHolder contractLookup;
   /**
    * Converts a remote contract in findContract, and user data into user contracts in
    * loadMeterReadings.
    */
   public final UserDataMapper contractResolver;

   public MeterReadingRepositoryImpl(ApiService api, SharedPreferenceHolder contractLookup, MeterReadingsRequestFactory readingMapper, UserDataMapper contractResolver) {
      super();
      this.api = api;
      this.contractLookup = contractLookup;
      this.readingMapper = readingMapper;
      this.contractResolver = contractResolver;
   }

   /**
    * Returns null both when the response has no contract list and when no entry passes the
    * ContractFilter. Otherwise the first match is converted through the contract resolver.
    */
   public final Contract findContract(UserDataResponse response, String contractId) {
      if (response.getContracts() == null) {
         return null;
      } else {
         Optional remote = response.getContracts().stream().filter(new ContractFilter(contractId, 10)).findFirst();
         return (Contract)remote.map(new ReadingMappingFunction(this.contractResolver)).orElse((Contract)null);
      }
   }

   @Override
   public io.reactivex.Completable clearMeterReadings() {
      return this.api.clearMeterReadingsCache();
   }

   @Override
   public io.reactivex.Completable deleteMeterReading(String readingId) {
      // doOnError posts an ApiEventDeleteMeterReading error event but does not swallow the error,
      // so the Completable still fails. DELETE_METER_READING_COMPLETABLE turns a reply into
      // completion or failure.
      return this.api.deleteMeterReading(readingId).doOnError(new ErrorEventPoster<>(ApiEventDeleteMeterReading.class)).flatMapCompletable(ApiResponseMapper.DELETE_METER_READING_COMPLETABLE);
   }

   /**
    * Builds the same chain as getMeterReadingList. Only the loader's last argument differs (1
    * here, 0 there), and the declared result is a list of RemoteMeterReading rather than
    * ServerMeterReading.
    */
   @Override
   public io.reactivex.Single<List<RemoteMeterReading>> fetchMeterReadings(boolean isYelloCustomer, String contractNumber, boolean extended) {
      io.reactivex.Single<UserDataResponse> userData = this.loadUserData();
      MeterReadingsLoader loader = new MeterReadingsLoader(this, isYelloCustomer, contractNumber, extended, 1);
      // User data must load first; if loadUserData fails, the Single ends without the loader ever
      // running.
      return new SingleFlatMap<>(userData, loader);
   }

   /**
    * Records use the extended list, while getLegacyMeterReadings uses the non-extended one; each
    * maps with its own legacy mapper.
    */
   @Override
   public io.reactivex.Single<List<MeterReadingSummary>> getLegacyMeterReadingRecords(boolean isYelloCustomer, String contractNumber) {
      return this.getMeterReadingList(isYelloCustomer, contractNumber, true).map(ApiResponseMapper.LEGACY_RECORDS_MAPPER);
   }

   @Override
   public io.reactivex.Single<List<MeterReadingSummary>> getLegacyMeterReadings(boolean isYelloCustomer, String contractNumber) {
      return this.getMeterReadingList(isYelloCustomer, contractNumber, false).map(ResultMapper.LEGACY_READINGS_MAPPER);
   }

   @Override
   public io.reactivex.Single<List<MeterReadingDifferenceReasonInformation>> getMeterReadingDifferenceReasons() {
      // Because this is a flatMap, PASSTHROUGH_ZERO returns a SingleSource for each response
      // rather than a plain value.
      return this.api.getMeterReadingDifferenceReasons().flatMap(ResultMapper.PASSTHROUGH_ZERO);
   }

   @Override
   public io.reactivex.Single<Map<String, Set<String>>> getMeterReadingGroups(Contract contract) {
      // A null contract throws here, before any request is made.
      boolean isYelloCustomer = contract.isYelloCustomer();
      String contractNumber = contract.getContractNumber();
      // Groups always come from the extended list. The contract is bound into the mapper, and
      // failures are logged.
      return this.getOptionalMeterReadingRecord(isYelloCustomer, contractNumber, true).map(new BoundMapper(contract)).doOnError(ThrowableConsumer.LOG_ERROR);
   }

   @Override
   public io.reactivex.Single<List<ServerMeterReading>> getMeterReadingList(boolean isYelloCustomer, String contractNumber, boolean extended) {
      io.reactivex.Single<UserDataResponse> userData = this.loadUserData();
      MeterReadingsLoader loader = new MeterReadingsLoader(this, isYelloCustomer, contractNumber, extended, 0);
      return new SingleFlatMap<>(userData, loader);
   }

   @Override
   public io.reactivex.Completable refreshMeterReadingList(boolean isYelloCustomer, String contractNumber) {
      // The request and the source are those of the list that getMeterReadingList reads, so the answer replaces it.
      return this.loadUserData().flatMap(userData -> isYelloCustomer
            ? this.api.getCustomerMeterReadings(contractNumber).fetchCachedOrNetwork(this.readingMapper.createCustomerMeterReadingsRequest(userData, contractNumber))
            : this.api.getFriendMeterReadings(contractNumber).fetchCachedOrNetwork(this.readingMapper.createFriendMeterReadingsRequest(userData, contractNumber))).ignoreElement();
   }

   @Override
   public io.reactivex.Single<List<ServerMeterReading>> getMeterReadingRecords(boolean isYelloCustomer, String contractNumber) {
      return this.loadUserData().flatMap(new OverviewMapper(this, isYelloCustomer, contractNumber));
   }

   @Override
   public io.reactivex.Single<Optional<ServerMeterReading>> getOptionalMeterReadingList(boolean isYelloCustomer, String contractNumber, boolean extended) {
      // FILTER_COLLECT_LIST is applied before NULLABLE_LIST_C; swapping them changes the
      // input each one receives.
      return this.getMeterReadingList(isYelloCustomer, contractNumber, extended).map(ApiResponseMapper.FILTER_COLLECT_LIST).map(DomainMapper.NULLABLE_LIST_C);
   }

   @Override
   public io.reactivex.Single<Optional<ServerMeterReading>> getOptionalMeterReadingRecord(boolean isYelloCustomer, String contractNumber, boolean extended) {
      // Unlike getOptionalMeterReadingList, the list is not filtered first, so NULLABLE_LIST
      // receives the whole list.
      return this.getMeterReadingList(isYelloCustomer, contractNumber, extended).map(DomainMapper.NULLABLE_LIST);
   }

   @Override
   public io.reactivex.Single<UserData> loadMeterReadings(boolean isYelloContract, String contractNumber) {
      // zip waits for both sources: user contracts from the resolver and the non-extended legacy
      // readings. If either fails, the zipped Single fails and no UserData is built.
      return io.reactivex.Single.zip(this.loadUserData().map(this.contractResolver::toUserContracts),
            this.getLegacyMeterReadings(isYelloContract, contractNumber), UserData::new);
   }

   public final io.reactivex.Single<UserDataResponse> loadUserData() {
      // Uses fetchOrFallback rather than fetchCachedOrNetwork. USER_DATA_UNWRAP strips the
      // wrapper, so every path that starts here gets a bare UserDataResponse.
      return this.api.getUserData().fetchOrFallback().map(DomainMapper.USER_DATA_UNWRAP);
   }

   @Override
   public io.reactivex.Single<SaveMeterReadingInformation> saveMeterReading(boolean isCustomer, Contract contract, boolean customerOption, LocalDate date, boolean additionalOption, String text, boolean rememberDate, List<CounterRecord> records) {
      // The reading is dated at the start of that day. LocalDateTime.toString omits zero seconds,
      // so the text is the ISO date followed by T00:00. The same string goes into the entry and to
      // MeterReadingDateSaver.
      String readingDate = date.atStartOfDay().toString();
      io.reactivex.Single request;
      if (isCustomer) {
         SaveMeterReadingEntryCustomer.Category category;
         // Only GAS maps to Gas; every other contract type is sent as Strom.
         switch(contract.getContractType()) {
         case GAS:
            category = SaveMeterReadingEntryCustomer.Category.Gas;
            break;
         default:
            category = SaveMeterReadingEntryCustomer.Category.Strom;
            break;
         }

         List counters = (List)records.stream().map(ContractItemMapper.COUNTER_TO_ENTRY).collect(Collectors.toList());
         // The number of counters is sent as records.size() widened to long, and the delivery
         // start date as its toString text.
         SaveMeterReadingEntryCustomer entry = new SaveMeterReadingEntryCustomer(contract.getMeterNumber(), category, readingDate, contract.getDeliveryStartDate().toString(), text, customerOption, (long)records.size(), additionalOption, counters);
         request = this.api.putCustomerMeterReadings(contract.getContractNumber(), entry);
      } else {
         // A friend entry carries at most two values: the first record, and the second or 0.0 when
         // there is only one; later records are dropped. records.get(0) throws on an empty list,
         // so at least one record is required. Records 1200 and 800 give 1200.0 and 800.0, while
         // 1200 alone gives 1200.0 and 0.0.
         SaveMeterReadingEntryFriend entry = new SaveMeterReadingEntryFriend(readingDate, (double) records.get(0).getValue(), records.size() >= 2 ? (double)records.get(1).getValue() : 0.0D);
         request = this.api.putFriendMeterReadings(contract.getContractNumber(), entry);
      }

      // MeterReadingDateSaver runs on the raw reply before SAVE_METER_READING_SINGLE maps it, so
      // it still runs if that mapping fails. A failed request skips it.
      return request.doOnSuccess(new MeterReadingDateSaver(this, isCustomer, rememberDate, readingDate)).flatMap(ApiResponseMapper.SAVE_METER_READING_SINGLE);
   }

   /**
    * Cache first: fetchCustomerReadingsOrEmpty always yields a list, possibly empty.
    * CUSTOMER_READINGS_STEP and then CUSTOMER_READINGS_CALLBACK map that list, and
    * CustomerReadingsRefresher takes the result as an Optional. A present value is passed on, and
    * an empty one triggers fetchCachedOrNetwork.
    */
   public final io.reactivex.Single<List<RemoteMeterReading>> fetchCustomerReadings(RxCachedSourceBase<CustomerMeterReadingsRequest, List<RemoteMeterReading>> client, CustomerMeterReadingsRequest request) {
      io.reactivex.Single<List<RemoteMeterReading>> cached = this.fetchCustomerReadingsOrEmpty(client, request);
      ResultMapper step = ResultMapper.CUSTOMER_READINGS_STEP;
      io.reactivex.internal.operators.single.SingleMap checked = new io.reactivex.internal.operators.single.SingleMap<>(cached, step);
      DomainMapper callback = DomainMapper.CUSTOMER_READINGS_CALLBACK;
      io.reactivex.internal.operators.single.SingleMap handled = new io.reactivex.internal.operators.single.SingleMap<>(checked, callback);
      CustomerReadingsRefresher refresher = new CustomerReadingsRefresher(this, client, request, 0);
      return new SingleFlatMap<>(handled, refresher);
   }

   public final io.reactivex.Single<List<RemoteMeterReading>> fetchCustomerReadingsOrEmpty(RxCachedSourceBase<CustomerMeterReadingsRequest, List<RemoteMeterReading>> client, CustomerMeterReadingsRequest request) {
      // A cache miss, or an entry rejected by CUSTOMER_CACHE_FILTER, leaves the Maybe empty.
      // switchIfEmpty turns that into an empty list, so the caller gets a value rather than
      // nothing. Errors still propagate.
      return client.fetchMaybeCached(request).filter(ResultMapper.CUSTOMER_CACHE_FILTER).map(DomainMapper.UNWRAP_LIST).switchIfEmpty(io.reactivex.Single.just(Collections.emptyList()));
   }

   public final io.reactivex.Single<List<RemoteMeterReading>> fetchFriendReadingsOrEmpty(RxCachedSourceBase<FriendMeterReadingsRequest, List<RemoteMeterReading>> client, FriendMeterReadingsRequest request) {
      // Same shape as the customer version, filtered by FRIEND_CACHE_FILTER instead.
      return client.fetchMaybeCached(request).filter(ResultMapper.FRIEND_CACHE_FILTER).map(DomainMapper.UNWRAP_LIST).switchIfEmpty(io.reactivex.Single.just(Collections.emptyList()));
   }

   public static class DifferenceReasonsMapper implements Converter {
      /**
       * The callbacks argument is ignored.
       */
      public DifferenceReasonsMapper(MeterReadingCallbacks callbacks) {
      }

      @Override
      public Object convert(Object input) {
         List list = (List)input;
         ArrayList result = new ArrayList<>();
         // Keeps the input order: each reason becomes one information object with its reason and
         // explanation, and an empty input gives an empty ArrayList.
         for (MeterReadingDifferenceReason reason : (List<MeterReadingDifferenceReason>)list) {
            ActivationBuilder builder = new ActivationBuilder(8);
            builder.first = reason.getReason();
            String explanation = builder.second = reason.getExplanation();
            result.add(new MeterReadingDifferenceReasonInformationImpl(builder.first, explanation));
         }
         return result;
      }
   }

   public static class SaveResultMapper implements Converter {
      public SaveResultMapper(MeterReadingCallbacks callbacks) {
      }

      @Override
      public Object convert(Object input) {
         ApiResponseSaveMeterReading reading = (ApiResponseSaveMeterReading)input;
         String apiCode = reading.getApiCode();
         String statusMessage = reading.getStatusMessage();
         SaveMeterReadingResult result = reading.result;
         // A missing result means saving is not possible; apiCode and statusMessage are passed
         // through either way.
         boolean savePossible = result != null ? result.isSavePossible : false;
         return new SaveMeterReadingInformationImpl(savePossible, apiCode, statusMessage);
      }
   }

   /**
    * Hands on the cached readings when there are any; otherwise loads them from the cache or the
    * network through the client. The last constructor argument is a marker of the call site.
    */
   public static final class CustomerReadingsRefresher implements io.reactivex.functions.Function<Optional<List<RemoteMeterReading>>, io.reactivex.SingleSource<List<RemoteMeterReading>>> {
      public final MeterReadingRepositoryImpl repository;
      public final RxCachedSourceBase<CustomerMeterReadingsRequest, List<RemoteMeterReading>> client;
      public final CustomerMeterReadingsRequest request;

      public CustomerReadingsRefresher(MeterReadingRepositoryImpl repository, RxCachedSourceBase<CustomerMeterReadingsRequest, List<RemoteMeterReading>> client, CustomerMeterReadingsRequest request, int variant) {
         this.repository = repository;
         this.client = client;
         this.request = request;
      }

      @Override
      public io.reactivex.SingleSource<List<RemoteMeterReading>> apply(Optional<List<RemoteMeterReading>> cached) {
         if (cached.isPresent()) {
            return io.reactivex.Single.just(cached.get());
         }
         // The fetched reply is unwrapped by the same UNWRAP_LIST as the cached path, so both
         // branches emit a plain list.
         return new io.reactivex.internal.operators.single.SingleMap<>(this.client.fetchCachedOrNetwork(this.request), DomainMapper.UNWRAP_LIST);
      }
   }
}
