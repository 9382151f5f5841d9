/*
 * Loads invoicing information for a contract and decides whether its invoicing data is complete.
 * loadInvoicingState runs the policy's state calculation and the SolroRa load together and hands
 * the combined pair to a caller's consumer. isInvoicingDataComplete is the check used by
 * InvoicingNotificationHandler on such pairs.
 */
package invoicing.feedback;

import androidx.core.util.Pair;

import presenter.BasePresenter;
import app.base.ThrowableConsumer;
import app.contracts2.Contract;
import app.invoicing.InvoicingPolicy;
import app.repository.UserSettingsRepository;
import app.solrora.SolroRaInfo;
import app.solrora.SolroRaService;

import de.zalnolor.incontrol.application.invoicing.InvoicingState;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.turnus_change.SolroRaViewState;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public class InvoicingStateObserver extends BasePresenter {
    public final de.zalnolor.incontrol.data.DataInteractor dataInteractor;
    public final InvoicingPolicy invoicingPolicy;
    public final SolroRaService invoicingRepository;
    public final SchedulerProvider schedulers;
    public final UserSettingsRepository turnusRepository;

    public InvoicingStateObserver(de.zalnolor.incontrol.data.DataInteractor dataInteractor, UserSettingsRepository userSettingsRepository, InvoicingPolicy invoicingPolicy2, SolroRaService solroRaService, SchedulerProvider schedulerProvider) {
        super(7);
        this.dataInteractor = dataInteractor;
        this.turnusRepository = userSettingsRepository;
        this.invoicingPolicy = invoicingPolicy2;
        this.invoicingRepository = solroRaService;
        this.schedulers = schedulerProvider;
    }

    public final void loadInvoicingState(Contract contract, final Consumer<Pair<InvoicingState, SolroRaInfo>> throwingConsumer) {
        // zip waits for both Singles and joins their results with INVOICING_PAIR_COMBINER into a
        // Pair; if either fails, the pair is never built. Work starts on the computation
        // scheduler, and the consumer runs on the IO scheduler.
        Single single = Single.zip(this.invoicingPolicy.calculateInvoicingState(contract), this.invoicingRepository.loadSolroRa(contract), InvoicingCombiner.INVOICING_PAIR_COMBINER).observeOn(this.schedulers.getIoScheduler()).subscribeOn(this.schedulers.getComputationScheduler());
        // Success goes to the caller's consumer; errors go to
        // ThrowableConsumer.IGNORE_ERROR_DEFAULT, not to the caller.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(throwingConsumer, ThrowableConsumer.IGNORE_ERROR_DEFAULT);
        // The observer is added to the presenter's disposables so disposing the presenter cancels
        // a pending load.
        single.subscribe(observer);
        this.disposables.add(observer);
    }

    public final boolean isInvoicingDataComplete(Pair<InvoicingState, SolroRaInfo> pair) {
        // True if either source reports completion. For example, state
        // NEW_METER_READINGS_CONSIDERED_IN_SUBSEQUENT_TURNUS with SolroRa state
        // INVOICING_DATA_COMPLETE still returns true, and a null SolroRaInfo is checked before its
        // state is read.
        if (pair.first == InvoicingState.INVOICING_DATA_COMPLETED || (pair.second != null && pair.second.state == SolroRaViewState.INVOICING_DATA_COMPLETE)) {
            return true;
        }
        return false;
    }
}
