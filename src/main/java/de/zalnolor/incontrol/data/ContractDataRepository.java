/*
 * Serves contract, session and per-contract settings data by handing each DataInteractor call to
 * one of the injected repositories. Most per-contract values live in userSettingsRepository, keyed
 * by a contract number. So many methods first resolve the active contract through
 * getActiveContract, which matches the stored active number against the contract list, and they
 * return early or return an empty result when there is none. Synchronous methods call blockingGet
 * or blockingAwait, so they block the calling thread and rethrow a source error. getSettings folds
 * several sources into one string map through the nested BiFunction mappers.
 */
package de.zalnolor.incontrol.data;

import android.content.Context;

import io.reactivex.functions.BiFunction;
import contract.info.ContractInfo;
import app.contracts.CampaignMessageConsumer;
import app.contracts.CampaignRepository;
import app.contracts.ContractFilter;
import app.contracts.ContractReducer;
import app.contracts.ContractsDataLoader;
import app.contracts.OfflineReadingSyncer;
import app.contracts.OptionalCallable;
import app.contracts.PreferencesRepository;
import app.contracts.DalmeZoLoader;
import mappers.ContractItemMapper;
import converters.ForecastErrorMapper;
import de.zalnolor.incontrol.api.model.costprediction.ForecastErrorMeterReading;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;
import de.zalnolor.repository_contract.permission.dto.PermissionState;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import app.demomode.DemoModeDataSource;
import app.contract.ContractDetails;
import app.base.ErrorLogConsumer;
import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;
import app.meterreading3.ServerMeterReading;
import permission.PermissionRepository;
import app.repository2.CustomerProvider;
import app.repository2.OfflineReadingRepository;
import app.reminder.TurnusEndReminderNotifications;
import app.repository.ContractRepository;
import app.repository.FriendsProfileRepository;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;
import app.repository.DalmeZoRepository;
import app.cysario.NextBestActionListener;
import app.contracts2.Contract;
import app.contracts2.Customer;
import app.contracts2.UserContracts;
import app.contracts2.UserDataRepository;
import io.reactivex.Single;

import io.reactivex.internal.operators.single.SingleCache;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.threeten.bp.LocalDate;

public class ContractDataRepository implements DataInteractor {

    public final Context context;

    // Permissions
    public final PermissionRepository permissionRepository;
    public final CustomerProvider customerProvider;

    public final SchedulerProvider schedulerProvider;
    public final DemoModeDataSource demoModeDataSource;

    public final UserDataRepository userDataRepository;
    public final ContractRepository contractRepository;
    public final FriendsProfileRepository friendsProfileRepository;
    public final UserSettingsRepository userSettingsRepository;
    public final NextBestActionListener nextBestActionListener;
    public final PreferencesRepository preferencesRepository;

    public final DalmeZoRepository dalmeZoRepository;
    public final TurnusEndReminderNotifications turnusEndReminderNotifications;
    public final CampaignRepository campaignRepository;
    public final OfflineReadingSyncer offlineReadingSyncer;
    public final OfflineReadingRepository offlineReadingRepository;
    public final MeterReadingRepository meterReadingRepository;

    /**
     * Each field is assigned from the argument of its type, but three argument names differ from
     * their fields: the second argument becomes nextBestActionListener, cancellationRepository
     * becomes offlineReadingSyncer and bankRepository becomes meterReadingRepository.
     */
    public ContractDataRepository(
            Context context,
            NextBestActionListener oneTrustAppConsentFacade, PermissionRepository permissionRepository,
            CustomerProvider customerProvider, SchedulerProvider schedulerProvider,
            DemoModeDataSource demoModeDataSource, UserDataRepository userDataRepository,
            ContractRepository contractRepository, FriendsProfileRepository friendsProfileRepository,
            UserSettingsRepository userSettingsRepository, PreferencesRepository preferencesRepository,
            DalmeZoRepository dalmeZoRepository,
            TurnusEndReminderNotifications turnusEndReminderNotifications,
            CampaignRepository campaignRepository, OfflineReadingSyncer
                    cancellationRepository, OfflineReadingRepository offlineReadingRepository,
            MeterReadingRepository bankRepository) {

        this.context = context;
        // Permissions
        this.permissionRepository = permissionRepository;
        this.customerProvider = customerProvider;
        this.schedulerProvider = schedulerProvider;
        this.demoModeDataSource = demoModeDataSource;

        this.userDataRepository = userDataRepository;
        this.contractRepository = contractRepository;
        this.friendsProfileRepository = friendsProfileRepository;
        this.userSettingsRepository = userSettingsRepository;
        this.nextBestActionListener = oneTrustAppConsentFacade;
        this.preferencesRepository = preferencesRepository;

        this.dalmeZoRepository = dalmeZoRepository;
        this.turnusEndReminderNotifications = turnusEndReminderNotifications;
        this.campaignRepository = campaignRepository;
        this.offlineReadingSyncer = cancellationRepository;
        this.offlineReadingRepository = offlineReadingRepository;
        this.meterReadingRepository = bankRepository;
    }

    @Override
    public Collection<Contract> getPassivContracts() {
        // An empty Optional becomes a new empty list; unlike getContracts, an error from the
        // source is rethrown by blockingGet.
        return contractRepository.getOptionalContracts().blockingGet().orElse(new ArrayList<>());
    }

    @Override
    public Single<Optional<List<Contract>>> getContracts() {
        // Errors are replaced by Optional.empty(), so subscribers see an empty result instead of
        // onError.
        return contractRepository.getOptionalContracts().onErrorReturnItem(Optional.empty());
    }

    @Override
    public Contract getActiveContract() {
        // Loads the whole list and the stored number on every call. With contracts A and B and
        // stored number "B" the loop returns B. A stored number that matches none returns null,
        // and an empty list returns null whatever is stored.
        final Collection<Contract> contracts = getPassivContracts();
        final String contractNumber = getActiveContractNumber();

        for (final Contract contract : contracts) {
            // Explicitly returns first contract if number is not set yet
            if (contractNumber == null) {
                return contract;
            }

            // equals is called on the stored number, so a contract whose own number is null simply
            // never matches.
            if (contractNumber.equals(contract.getContractNumber())) {
                return contract;
            }
        }

        return null;
    }

    @Override
    public io.reactivex.Completable syncAllData(int contractIndex, boolean refresh) {
        // loadSession gets the negation of refresh, so refresh true passes false. doOnError only
        // logs through ErrorLogConsumer.LOAD_CONTRACTS, and the error still ends the returned
        // Completable. On success the emitted value goes to a ContractsDataLoader built with this
        // repository and contractIndex.
        return
                userDataRepository.loadSession(!refresh).doOnError(ErrorLogConsumer.LOAD_CONTRACTS)
                        .flatMapCompletable(new ContractsDataLoader(this, contractIndex));
    }

    @Override
    public Single<Optional<ContractDetails>> getUserInfo() {
        return friendsProfileRepository.getOptionalFriendsProfile().onErrorReturnItem(Optional.empty());
    }

    @Override
    public Single<Optional<Contract>> getSelectedContract() {
        // fromCallable defers the work, so OptionalCallable runs once per subscription rather than
        // when this method is called.
        return Single.fromCallable(new OptionalCallable(this));
    }

    @Override
    public Single<Optional<DalmeZoState>> getDalmeZoState() {
        Single<Optional<UserContracts>> userData = getLatestReading();

        // SingleFlatMap is the operator that Single.flatMap creates. DalmeZoLoader receives this
        // repository and 0 and maps the session value to the next Single, and errors from the
        // session source reach the subscriber unchanged.
        return new SingleFlatMap<>(userData, new DalmeZoLoader(this, 0));
    }

    @Override
    public Single<Optional<String>> getSessionToken() {
        // Hands out the same stored active-contract-number Single that getActiveContractNumber
        // blocks on, without waiting for it.
        return userSettingsRepository.getActiveContractNumber();
    }

    @Override
    public void refresh() {
        // No-op without an active contract. Otherwise exactly one per-contract setting is written,
        // chosen by isYelloContract, and the call blocks until that write completes.
        Contract contract = getActiveContract();
        if (contract == null) {
            return;
        }

        if (contract.isYelloContract()) {
            userSettingsRepository.setLocale(contract.getContractNumber(), null).blockingAwait();
        } else {
            userSettingsRepository.setNotified(contract.getContractNumber(), false).blockingAwait();
        }
    }

    @Override
    public String getContractDescription(Contract contract) {
        // Returns the getPhoneNumber value stored for the contract's number, or null when none is
        // stored; a null contract throws before any lookup.
        return userSettingsRepository.getPhoneNumber(contract.getContractNumber()).blockingGet().orElse(null);
    }

    @Override
    public String getContractNumber(Contract contract) {
        // Returns the value stored through getOptionalAddress for the contract's number, or null;
        // hasPendingChanges builds its result from this.
        return userSettingsRepository.getOptionalAddress(contract.getContractNumber()).blockingGet().orElse(null);
    }

    @Override
    public boolean contains(String str) {
        // True only for a positive count, so zero pending readings for str gives false.
        return offlineReadingRepository.countPendingReadings(str) > 0;
    }

    @Override
    public String getActiveContractNumber() {
        // Null means no number is stored yet; getActiveContract then falls back to the first
        // contract.
        return userSettingsRepository.getActiveContractNumber().blockingGet().orElse(null);
    }

    @Override
    public void setActiveContract(Contract contract) {
        // Blocks until the offline-reading sync for this contract number completes; a failing sync
        // is rethrown, and contract must be non-null.
        offlineReadingSyncer.buildSyncCompletable(contract.getContractNumber()).blockingAwait();
    }

    @Override
    public ServerMeterReading getDetailedReading(String str) {
        // ContractFilter is built from str and 0. The reduce with ContractReducer.FIRST yields an
        // empty Optional when nothing matches or the list is empty.
        Optional<Contract> contract =
                getPassivContracts().stream()
                        .filter(new ContractFilter(str, 0))
                        .reduce(ContractReducer.FIRST);

        if (contract.isPresent()) {
            // Only a found contract triggers the blocking meter-reading lookup, which passes its
            // isYelloCustomer flag, its number and true; an absent record gives null.
            return meterReadingRepository.getOptionalMeterReadingRecord(contract.get().isYelloCustomer(),
                    contract.get().getContractNumber(), true).blockingGet().orElse(null);
        }
        return null;
    }

    @Override
    public boolean isContractActive() {
        // Blocks on the session source mapped through ApiResultMapper.HAS_CUSTOMER_CONTRACT;
        // errors from that source are rethrown rather than read as false.
        return (Boolean) userDataRepository.observeSessionFromCacheOrApi().map(ApiResultMapper.HAS_CUSTOMER_CONTRACT).blockingGet();
    }

    @Override
    public boolean isInitialized() {
        // map keeps one element per contract, so this is true only for two or more contracts: one
        // contract gives false.
        return getPassivContracts().stream().map(ContractItemMapper.SET_ITEM_MAPPER).count() > 1;
    }

    @Override
    public boolean isDataCached() {
        final Contract activeContract = getActiveContract();
        // True only when an active contract exists and its counters list is non-empty.
        return activeContract != null && !activeContract.getCounters().isEmpty();
    }

    @Override
    public boolean hasPendingChanges() {
        final Contract activeContract = getActiveContract();
        if (activeContract == null) {
            return false;
        }

        final boolean readingsEmpty = activeContract.getCounters().isEmpty();
        final boolean hasReadings = !readingsEmpty;

        // Writing setAddress(null) and awaiting it happens before getContractNumber reads the same
        // contract's stored value below, so that read sees the state left by this write.
        if (hasReadings) {
            userSettingsRepository.setAddress(activeContract.getContractNumber(), null).blockingAwait();
        }

        String contractName = getContractNumber(activeContract);
        // True only for a non-null, non-empty value; an empty string counts as no pending changes.
        return (contractName != null && !contractName.isEmpty());
    }

    @Override
    public void clearCache() {
        ContractInfo contract = getActiveContract();
        if (contract == null) {
            return;
        }

        // Tracked meters are keyed by contract number. saveForecastErrors writes the same key and
        // getAllDays reads it.
        userSettingsRepository.setTrackedMeters(contract.getContractNumber(), new HashSet<>()).blockingAwait();
    }

    @Override
    public void saveForecastErrors(List<ForecastErrorMeterReading> meterReadings) {
        final ContractInfo contract = getActiveContract();
        // A null list or a missing active contract is ignored silently, which leaves the stored
        // set unchanged.
        if (contract == null || meterReadings == null) {
            return;
        }

        // Each reading is mapped by ForecastErrorMapper.INSTANCE and collected into a Set, so
        // equal mapped values collapse: three readings that map to two distinct values store two
        // entries.
        final Set<String> availableReadings =
                meterReadings.stream().map(ForecastErrorMapper.INSTANCE).collect(Collectors.toSet());
        userSettingsRepository.setTrackedMeters(contract.getContractNumber(), availableReadings).blockingAwait();
    }

    @Override
    public Single<Set<LocalDate>> getAllDays() {
        // The active contract is resolved, with blocking reads, when getAllDays is called, not
        // when the returned Single is subscribed.
        final ContractInfo contract = getActiveContract();
        // No active contract available
        if (contract == null) {
            // SingleJust is what Single.just builds; each call gets a fresh empty set.
            return new io.reactivex.internal.operators.single.SingleJust<>(new HashSet<>());
        }

        // Reads the set stored under this contract's number and maps it through
        // ContractDataMapper.SET_TO_SET.
        return userSettingsRepository.getTrackedMeters(contract.getContractNumber()).map(ContractDataMapper.SET_TO_SET);
    }

    @Override
    public void setForceSaveConfirmed(boolean confirmed) {
        Contract contract = getActiveContract();
        // Without an active contract the flag is not written; otherwise the call blocks until the
        // write completes.
        if (contract == null) {
            return;
        }
        // The same per-contract flag AddMeterReadingPresenter clears before each save.
        userSettingsRepository.setNotificationsEnabled(contract.getContractNumber(), confirmed).blockingAwait();
    }

    @Override
    public void saveToFile(boolean flag, String value) {
        // Passed straight through, with no active-contract lookup.
        preferencesRepository.save(flag, value);
    }

    @Override
    public void clear() {
        // Blocks until the profile is cleared; a failure is rethrown to the caller.
        friendsProfileRepository.clearProfile().blockingAwait();
    }

    @Override
    public Single<HashMap<String, String>> getSettings() {
        // The active contract is read once, eagerly and with blocking, on the calling thread;
        // subscribeOn below does not move this lookup.
        final Single<Optional<Contract>> contract = Single.just(Optional.ofNullable(getActiveContract()));
        final Single<Optional<Boolean>> optionalNewsletterOptIn = userSettingsRepository.getOptionalNewsletterOptIn();
        final Single<HashMap<String, String>> settingMap = new io.reactivex.internal.operators.single.SingleJust<>(new HashMap<>());

        // CampaignMessageConsumer, built with this repository and 0, runs on each successful
        // campaign value before SolarCampaignMapper receives it.
        final Single<CampaignInformation> messageInfo =
                demoModeDataSource.getCampaignInformation().doOnSuccess(new CampaignMessageConsumer(this, 0));
        // Permission failures become Unbekannt, so they yield "leer" entries instead of failing
        // the map. The opt-in and campaign sources have no such fallback, so their errors fail the
        // whole result.
        final Single<PermissionState> profile =
                permissionRepository.getProfilingPermission().onErrorReturnItem(PermissionState.Unbekannt);
        final Single<PermissionState> marketing =
                permissionRepository.getMarketingPermission().onErrorReturnItem(PermissionState.Unbekannt);
        // SingleCache subscribes to the marketing source at most once and replays its result to
        // later subscribers of the returned Single.
        SingleCache<PermissionState> marketingSingle = new SingleCache<>(marketing);

        // The zips run innermost first, starting from an empty map and adding Paloko, then User
        // and Zahlweise, Solar, PermissionProfiling and last PermissionMarketing. For example,
        // opt-in true, no contract, no solar invitation, profiling Wiederrufen and marketing Aktiv
        // give Paloko=false, Solar=false, PermissionProfiling=verboten,
        // PermissionMarketing=erteilt. subscribeOn moves the subscription to the sources onto the
        // IO scheduler.
        return Single.zip(
                Single.zip(
                        Single.zip(
                                Single.zip(
                                        Single.zip(settingMap, optionalNewsletterOptIn, new PalokoMapper()),
                                        contract, new UserTypeMapper()),
                                messageInfo, new SolarCampaignMapper()),
                        profile, new PermissionProfilingMapper(customerProvider)),
                marketingSingle, new PermissionMarketingMapper())
                .subscribeOn(schedulerProvider.getIoScheduler());
    }

    @Override
    public Single<Optional<UserContracts>> getLatestReading() {
        // Returns the session source unchanged, so its errors reach subscribers; getDalmeZoState
        // builds on it.
        return this.userDataRepository.observeSessionFromCacheOrApi();
    }

    /**
     * Raw BiFunction used as the last zip stage. It copies the incoming map, or starts a new one
     * for null, so earlier maps stay unchanged. Aktiv, Wiederrufen and Unbekannt map to "erteilt",
     * "verboten" and "leer" under PermissionMarketing; any other value, null included, adds no
     * key.
     */
    public static class PermissionMarketingMapper implements BiFunction {

        @Override
        public Object apply(Object obj, Object obj2) throws  Exception{
            HashMap settings = (HashMap) obj;
            PermissionState permission = (PermissionState) obj2;

            if (settings != null) {
                settings = new HashMap(settings);
            } else {
                settings = new HashMap();
            }

            if (permission == PermissionState.Aktiv) {
                settings.put("PermissionMarketing", "erteilt");
            } else if (permission == PermissionState.Wiederrufen) {
                settings.put("PermissionMarketing", "verboten");
            } else if (permission == PermissionState.Unbekannt) {
                settings.put("PermissionMarketing", "leer");
            }

            return settings;
        }
    }

    /**
     * Uses the same copy-then-add scheme under PermissionProfiling. Aktiv also adds customerkey
     * with the customer number when customerProvider returns a customer at the moment the zip
     * fires; a null customer just leaves the key out.
     */
    public static class PermissionProfilingMapper implements BiFunction {

        public final CustomerProvider customerProvider;

        public PermissionProfilingMapper(CustomerProvider customerProvider) {
            this.customerProvider = customerProvider;
        }

        @Override
        public Object apply(Object obj, Object obj2) throws  Exception{
            HashMap hashMap = (HashMap) obj;
            PermissionState permissionState = (PermissionState) obj2;
            if (hashMap != null) {
                hashMap = new HashMap(hashMap);
            } else {
                hashMap = new HashMap();
            }
            if (permissionState == PermissionState.Aktiv) {
                hashMap.put("PermissionProfiling", "erteilt");
                Customer customer = customerProvider.getCustomer();
                if (customer != null) {
                    hashMap.put("customerkey", customer.getCustomerNumber());
                }
            } else if (permissionState == PermissionState.Wiederrufen) {
                hashMap.put("PermissionProfiling", "verboten");
            }
            else if (permissionState == PermissionState.Unbekannt) {
                hashMap.put("PermissionProfiling", "leer");
            }
            return hashMap;
        }
    }



    /**
     * First zip stage: writes Paloko from the opt-in Optional and reads an empty Optional as
     * false. Optional.of(true) stores "false", while Optional.of(false) or Optional.empty() stores
     * "true".
     */
    public static class PalokoMapper implements BiFunction {

        @Override
        public Object apply(Object obj, Object obj2) throws  Exception{
            HashMap settings = (HashMap) obj;
            Optional optional = (Optional) obj2;

            String str = "Paloko";

            if (settings != null) {
                settings = new HashMap(settings);
            } else {
                settings = new HashMap();
            }

            // The stored flag is reported inverted
            settings.put(str, ((Boolean) optional.orElse(Boolean.FALSE)).booleanValue() ? "false" : "true");
            return settings;
        }
    }

    /**
     * Adds Solar as the string "true" or "false" from hasSolarInvitation, on a copy of the
     * incoming map.
     */
    public static class SolarCampaignMapper implements BiFunction<HashMap, CampaignInformation, HashMap> {

        @Override
        public HashMap apply(HashMap hashMap, CampaignInformation information) throws Exception {
            HashMap newHashMap = hashMap != null ? new HashMap(hashMap) : new HashMap();
            newHashMap.put("Solar", information.hasSolarInvitation() ? "true" : "false");
            return newHashMap;
        }
    }

    /**
     * An empty Optional returns an unchanged copy. A present contract adds User as "Kunde" when
     * isYelloCustomer, else "Friend". It also adds Zahlweise as "Selbstzahler" only when the
     * payment type exactly equals "Überweisung", and "Bankverbindung" otherwise. getPaymentType
     * must not be null, since equals is called on it.
     */
    public static class UserTypeMapper implements BiFunction<HashMap, Optional<Contract>, HashMap> {

        @Override
        public HashMap apply(HashMap hashMap, Optional<Contract> opt) throws Exception {
            HashMap hashMap3 = hashMap != null ? new HashMap(hashMap) : new HashMap();

            if (opt.isPresent()) {
                hashMap3.put("User", (opt.get().isYelloCustomer() ? "Kunde" : "Friend"));
                hashMap3.put("Zahlweise", (opt.get().getPaymentType().equals("Überweisung") ?
                        "Selbstzahler" : "Bankverbindung"));
            }
            return hashMap3;
        }
    }

}
