/*
 * Presenter that works out the invoicing state of the active contract in the background.
 * loadContracts reads the active contract from the DataInteractor and asks the InvoicingPolicy for
 * its state. It passes the result to a ContractResultConsumer and keeps the subscription in the
 * inherited disposables group.
 */
package app.base;

import app.contracts2.Contract;
import io.reactivex.disposables.Disposable;
import app.disposal.DisposableGroup;
import app.invoicing.InvoicingPolicy;
import app.meterreading2.EmptyStateProvider;
import app.repository.MeterReadingRepository;
import app.solrora.SolroRaService;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import presenter.BasePresenter;

public class ContractLoadTask extends BasePresenter {

  public final ScreenCallbacks view;
  public final boolean isOnline;
  public final SharedPreference preferences;

  public final EmptyStateProvider contractRepository;
  public final MeterReadingRepository schedulers;
  public final SchedulerProvider schedulerProvider;
  public final DataInteractor meterReadingStore;
  public final InvoicingPolicy invoiceRepository;
  public final SolroRaService analytics;

  public ContractLoadTask(ScreenCallbacks view,
                          boolean isOnline,
                          SharedPreference preferences,
                          EmptyStateProvider contractRepository,
                          MeterReadingRepository schedulers,
                          SchedulerProvider schedulerProvider,
                          DataInteractor meterReadingStore,
                          InvoicingPolicy invoiceRepository,
                          SolroRaService analytics) {
    super(7);
    this.view = view;
    this.isOnline = isOnline;
    this.preferences = preferences;
    this.contractRepository = contractRepository;
    this.schedulers = schedulers;
    this.schedulerProvider = schedulerProvider;
    this.meterReadingStore = meterReadingStore;
    this.invoiceRepository = invoiceRepository;
    this.analytics = analytics;
  }

  // Computes the invoicing state of the active contract, if there is one.
  public final void loadContracts() {
    Contract contract = meterReadingStore.getActiveContract();
    // Without an active contract no work is started.
    if (contract != null) {
      // The work runs on the io scheduler, and the result consumer runs on the computation
      // scheduler, not the main thread. Errors go to IGNORE_ERROR, which drops them without
      // logging.
      Disposable disposable = invoiceRepository.calculateInvoicingState(contract)
              .subscribeOn(schedulerProvider.getIoScheduler())
              .observeOn(schedulerProvider.getComputationScheduler())
              .subscribe(new ContractResultConsumer(this, contract, 1), ThrowableConsumer.IGNORE_ERROR);
      // Keeps a handle on the running subscription in the inherited group instead of discarding
      // it.
      disposables.add(disposable);
    }
  }

}
