/*
 * Holds the collaborators that NbaCampaignConsumer reads through its context field: the contract
 * store, the tracking service, and the campaign handler with its settings repository and action
 * listener.
 */
package nba.meterreading;

import de.zalnolor.incontrol.data.ContractStore;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.demomode.DemoModeDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import nba.NbaCampaignHandler;
import app.cysario.TrackingService;

public class NbaDependencies {
    public final ContractStore contractStore;
    public final DemoModeDataSource readingRepository;
    public final SchedulerProvider schedulers;
    public final TrackingService nbaEventSender;
    public final NbaCampaignHandler nbaConfig;
    /**
     * A new CompositeDisposable is created with each instance; subscription is not assigned here
     * and starts as null.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Disposable subscription;

    public NbaDependencies(ContractStore contractStore, DemoModeDataSource readingRepository,
                           SchedulerProvider schedulers,
                           TrackingService nbaEventSender,
                           NbaCampaignHandler nbaConfig) {
        this.contractStore = contractStore;
        this.readingRepository = readingRepository;
        this.schedulers = schedulers;
        this.nbaEventSender = nbaEventSender;
        this.nbaConfig = nbaConfig;
    }
}
