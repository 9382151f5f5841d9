/*
 * Serves UserDataSource synchronously by blocking on the reactive repositories it holds. Each
 * getter waits on the calling thread in blockingGet or blockingAwait, and nothing is cached, so
 * every lookup re-reads its source. The active contract number from contractApi is the shared key:
 * contracts and DalmeZo states are indexed by contract number in fresh maps and looked up with it.
 * Methods that return a Single defer their blocking work to subscription through ContractSupplier
 * and SingleFromCallable, or chain mappers from ApiResultMapper and ContractDataMapper.
 */
package app.contract.rx;

import android.content.Context;
import android.content.Intent;

import de.zalnolor.feature_data_repository.SyncCurrentDataService;
import de.zalnolor.feature_sync_offline_meterreading.SyncOfflineMeterReadingsWorker;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import presenter.BasePresenter;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;
import app.repository2.OfflineReadingRepository;
import app.repository2.TariffDataHolder;
import app.contracts2.Contract;
import app.contracts2.UserDataRepository;
import app.contract.ContractDetails;
import app.meterreading3.ServerMeterReading;
import contract.info.ContractInfo;
import io.reactivex.internal.operators.single.SingleFromCallable;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

@Deprecated
public class ContractRepository extends BasePresenter implements UserDataSource {

  public final MeterReadingRepository tariffApi;
  public final app.repository.ContractRepository contractRepo;
  public final OfflineReadingRepository meterReadingApi;
  public final UserDataRepository dalmeZoRepo;
  public final TariffDataHolder yelloRepo;
  /**
   * Supplies the active contract number and receives the two flags the setters write.
   */
  public final UserSettingsRepository contractApi;
  public final Context context;

  public ContractRepository(
          Context context,
          UserSettingsRepository contractApi,
          MeterReadingRepository tariffApi,
          OfflineReadingRepository meterReadingApi,
          app.repository.ContractRepository contractRepo,
          UserDataRepository dalmeZoRepo,
          TariffDataHolder yelloRepo) {
    super(7);
    this.context = context;
    this.contractApi = contractApi;
    this.tariffApi = tariffApi;
    this.meterReadingApi = meterReadingApi;
    this.contractRepo = contractRepo;
    this.dalmeZoRepo = dalmeZoRepo;
    this.yelloRepo = yelloRepo;
  }

  @Override
  public void setDalmeZoShown(boolean shown) {
    // Without an active contract nothing is written; the number is read twice, and each read is a
    // blocking call.
    if (this.getActiveContractNumber() != null) {
      this.contractApi
          .setNotificationsEnabled(this.getActiveContractNumber(), shown)
          .blockingAwait();
    }
  }

  @Override
  public DalmeZoState getDalmeZoState() {
    // Null when there is no active contract or no state is stored under its number.
    return this.getDalmeZoStatesByNumber().get(this.getActiveContractNumber());
  }

  @Override
  public Contract getActiveContract() {
    // Builds the whole map on every call to find one contract; null when nothing matches.
    return this.getContractsByNumber().get(this.getActiveContractNumber());
  }

  public final Map<String, Contract> getContractsByNumber() {
    Map<String, Contract> m = new HashMap<>();
    // Contracts that share a number keep only the last one put, since put replaces the earlier
    // entry.
    for (Contract contractInfo : contractRepo.getContracts().blockingGet()) {
      m.put(contractInfo.getContractNumber(), contractInfo);
    }
    return m;
  }

  @Override
  public Collection<Contract> getContracts() {
    // An empty Optional gives a new empty list, so the result is never null.
    return (Collection) ((Optional) contractRepo.getOptionalContracts().blockingGet()).orElse(new ArrayList<>());
  }

  public final Map<String, DalmeZoState> getDalmeZoStatesByNumber() {
    Map<String, DalmeZoState> m = new HashMap<>();
    // As with contracts, a later state with the same number replaces an earlier one.
    for (DalmeZoState contractInfo : dalmeZoRepo.observeDalmeZoStates().blockingGet()) {
      m.put(contractInfo.getContractNumber(), contractInfo);
    }
    return m;
  }

  @Override
  public Single<Optional<DalmeZoState>> getCustomerOfflineOptional() {
    // Nothing runs until subscription; the supplier then blocks on getDalmeZoState.
    ContractSupplier s = new ContractSupplier(this, 0);
    return new SingleFromCallable<>(s);
  }

  @Override
  public void setDalmeZoActive(boolean active) {
    this.contractApi.setFirstLaunch(active).blockingAwait();
  }

  @Override
  public Single<Optional<ContractDetails>> getTariffInfo() {
    return this.getOptionalContract()
        .onErrorReturn(ApiResultMapper.ACTIVE_CONTRACT_ERROR)
        .flatMap(new ContractDetailsLoader(this));
  }

  @Override
  public String getActiveContractNumber() {
    // Null, not empty, when no active number is stored.
    return (String) ((Optional) this.contractApi.getActiveContractNumber().blockingGet()).orElse(null);
  }

  @Override
  public Single<Optional<Contract>> getOptionalContract() {
    ContractSupplier s = new ContractSupplier(this, 1);
    return new SingleFromCallable<>(s);
  }

  @Override
  public ServerMeterReading getContractByNumber(String number) {
    ContractInfo contract = this.getActiveContract();
    if (contract != null) {
      // Looks up the reading for the number passed in, with the Yello flag taken from the active
      // contract; null when there is no active contract or no record.
      return (ServerMeterReading) ((Optional) tariffApi.getOptionalMeterReadingRecord(contract.isYelloCustomer(), number, true)
          .blockingGet()).orElse(null);
    } else {
      return null;
    }
  }

  @Override
  public ContractDetails getTariffSummary() {
      Contract contract = this.getActiveContract();
      ContractDetails summary = null;
      // Only an active contract that is not a Yello contract gets the friends profile; otherwise
      // the result is null.
      if (contract != null && !contract.isYelloContract()) {
          summary = (ContractDetails) ((Optional) yelloRepo.dataSource.getOptionalFriendsProfile().blockingGet()).orElse(null);
      }
      return summary;
  }

  @Override
  public boolean isDalmeZoActive() {
    // Both maps are built before either is checked, so both blocking loads always run; the rule
    // matches ContractDataMapper kind 9.
    Map<String, DalmeZoState> dalmeZoStatusesByNumber = this.getDalmeZoStatesByNumber();
    Map<String, Contract> contractsByNumber = this.getContractsByNumber();
    if (!dalmeZoStatusesByNumber.isEmpty()) {
      return true;
    }
    for (Contract contractInfo : contractsByNumber.values()) {
      if (contractInfo.isYelloContract()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Single<Boolean> hasValidContract(String contractNumber) {
    // True when the reading count for the number is above zero.
    return meterReadingApi.observeReadingCount(contractNumber).map(ContractDataMapper.HAS_POSITIVE_COUNT);
  }

  @Override
  public void clearDalmeZo() {
    // Pending offline readings are synced by the worker, otherwise the current data is synced.
    if (meterReadingApi.getReadingCount() > 0) {
      SyncOfflineMeterReadingsWorker.Companion.enqueue(context);
    } else {
      int i = SyncCurrentDataService.DEFAULT_RESULT_CODE;
      context.startService(new Intent(context, SyncCurrentDataService.class));
    }
  }

  /**
   * Loads the tariff details for the contract handed in. As with the tariff summary, only a
   * contract that is not a Yello contract has details to load; otherwise the result is empty.
   */
  public static final class ContractDetailsLoader implements Function<Optional<Contract>, SingleSource<Optional<ContractDetails>>> {

    public final ContractRepository owner;

    public ContractDetailsLoader(ContractRepository owner) {
      this.owner = owner;
    }

    @Override
    public SingleSource<Optional<ContractDetails>> apply(Optional<Contract> contract) {
      if (contract.isPresent() && !contract.get().isYelloContract()) {
        return owner.yelloRepo.dataSource.getOptionalFriendsProfile();
      }
      return Single.just(Optional.empty());
    }
  }
}
