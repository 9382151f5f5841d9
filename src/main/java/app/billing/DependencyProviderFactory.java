/*
 * A dagger.internal.Factory that builds one of three objects, chosen by the caseId its constructor
 * fixes: caseId 0 builds CostScreenDependencies, caseId 1 a CustomerSurveyTeaser, and caseId 2 an
 * app.contract.rx.ContractRepository. The constructors take raw Providers, so the generic types on
 * the six slot fields are not checked. get() casts each resolved object to the type its case
 * needs, and a wrongly wired slot fails with ClassCastException only when get() runs.
 * serviceDependency holds the seventh input: a Provider in case 0 and a module object in cases 1
 * and 2.
 */
package app.billing;

import app.base.LoginFlowHelper;
import app.campaign.CampaignRepository;
import app.contracts.CustomerSurveyTeaser;
import app.contracts2.UserDataRepository;
import app.demomode.MeterReadingRepository;
import app.di.AndroidContextModule;
import app.di.CustomerSurveyModule;
import app.invoicing.InvoicingPolicy;
import app.meterreading2.EmptyStateProvider;
import app.repository.ContractRepository;
import app.repository.UserSettingsRepository;
import app.repository2.OfflineReadingRepository;
import app.repository2.TariffDataHolder;

import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

public final class DependencyProviderFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<MeterReadingRepository> provider1;
    public final javax.inject.Provider<EmptyStateProvider> provider2;
    public final javax.inject.Provider<ForecastDependencies> provider3;
    public final javax.inject.Provider<SchedulerProvider> provider4;
    public final javax.inject.Provider<CalculationContext> provider5;
    public final javax.inject.Provider<InvoicingPolicy> provider6;

    /**
     * Selects the branch in get(); it is final and is set by whichever constructor was called.
     */
    public final int caseId;
    public final Object serviceDependency;

    /**
     * Case 0 wiring: p1 to p6 go into slots one to six in order. p7, a Provider of DataInteractor,
     * is kept in serviceDependency and resolved only when get() runs.
     */
    public DependencyProviderFactory(final javax.inject.Provider p1, final javax.inject.Provider p2, final javax.inject.Provider p3, final javax.inject.Provider p4, final javax.inject.Provider p5, final javax.inject.Provider p6, final javax.inject.Provider p7) {
        this.caseId = 0;
        this.provider1 = p1;
        this.provider2 = p2;
        this.provider3 = p3;
        this.provider4 = p4;
        this.provider5 = p5;
        this.provider6 = p6;
        this.serviceDependency = p7;
    }

    @Override
    public Object get() {
        // Each call resolves every provider of its case and returns a new object; whether the
        // resolved dependencies are shared depends on the providers themselves.
        switch (caseId) {
            case 0:
                final MeterReadingRepository t0 = this.provider1.get();
                final EmptyStateProvider t1 = this.provider2.get();
                final ForecastDependencies t2 = this.provider3.get();
                final SchedulerProvider t3 = this.provider4.get();
                final CalculationContext t4 = this.provider5.get();
                final InvoicingPolicy t5 = this.provider6.get();
                // serviceDependency is typed Object, so it is cast back to Provider before being
                // resolved.
                final DataInteractor t6 = (DataInteractor) ((javax.inject.Provider) (serviceDependency)).get();
                return new CostScreenDependencies(t0, t1, t2, t3, t4, t5, t6);

            case 1:
                // Slots are resolved in slot order but passed to CustomerSurveyTeaser in another
                // order: settings before campaign, and meter readings before contracts. Rewiring
                // must follow the constructor's parameter list, not the slot numbers.
                final CampaignRepository campaignRepositoryImpl = (CampaignRepository) provider1.get();
                final UserSettingsRepository userSettingsRepository1 = (UserSettingsRepository) provider2.get();
                // Widening to Object first lets a slot declared as Provider<ForecastDependencies>
                // be cast to an unrelated type; only the runtime cast checks it.
                final UserDataRepository userDataRepository = (UserDataRepository) (Object) provider3.get();
                final ContractRepository contractRepository1 = (ContractRepository) provider4.get();
                final app.repository.MeterReadingRepository meterReadingRepository = (app.repository.MeterReadingRepository) provider5.get();
                final LoginFlowHelper loginFlowHelper = (LoginFlowHelper) provider6.get();
                return new CustomerSurveyTeaser(userSettingsRepository1, campaignRepositoryImpl, userDataRepository, meterReadingRepository, contractRepository1, loginFlowHelper);

            // Any caseId other than 0 and 1 ends here; among the three constructors only the
            // AndroidContextModule one sets 2.
            default:
                final UserSettingsRepository userSettingsRepository2 = (UserSettingsRepository) provider1.get();
                final app.repository.MeterReadingRepository meterReadingRepository2 = (app.repository.MeterReadingRepository) provider2.get();
                final OfflineReadingRepository offlineReadingRepository1 = (OfflineReadingRepository) (Object) provider3.get();
                final ContractRepository contractRepository2 = (ContractRepository) provider4.get();
                final UserDataRepository userDataRepository2 = (UserDataRepository) provider5.get();
                final TariffDataHolder tariffDataHolder = (TariffDataHolder) provider6.get();
                // The Android context is taken from the module held in serviceDependency, not from
                // a provider.
                return new app.contract.rx.ContractRepository(((AndroidContextModule) (serviceDependency)).context, userSettingsRepository2, meterReadingRepository2, offlineReadingRepository1, contractRepository2, userDataRepository2, tariffDataHolder);
        }
    }

    /**
     * Case 1 wiring: the module goes into serviceDependency, and p2 to p7 shift into slots one to
     * six.
     */
    public DependencyProviderFactory(final CustomerSurveyModule p1, final javax.inject.Provider p2, final javax.inject.Provider p3, final javax.inject.Provider p4, final javax.inject.Provider p5, final javax.inject.Provider p6, final javax.inject.Provider p7) {
        this.caseId = 1;
        this.serviceDependency = p1;
        this.provider1 = p2;
        this.provider2 = p3;
        this.provider3 = p4;
        this.provider4 = p5;
        this.provider5 = p6;
        this.provider6 = p7;
    }

    /**
     * Case 2 wiring: the module goes into serviceDependency, and p0 to p5 fill slots one to six in
     * order.
     */
    public DependencyProviderFactory(final AndroidContextModule androidContextModule, final javax.inject.Provider p0, final javax.inject.Provider p1, final javax.inject.Provider p2, final javax.inject.Provider p3, final javax.inject.Provider p4, final javax.inject.Provider p5) {
        this.caseId = 2;
        this.serviceDependency = androidContextModule;
        this.provider1 = p0;
        this.provider2 = p1;
        this.provider3 = p2;
        this.provider4 = p3;
        this.provider5 = p4;
        this.provider6 = p5;
    }
}
