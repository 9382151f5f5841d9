/*
 * A dagger.internal.Factory whose caseId, passed as the constructor's last argument, chooses which
 * type get() builds from the same five provider slots. caseId 0 builds ForecastDependencies, 1 a
 * CalculationContext, 2 OverviewRepositories, 3 a LoginMethodFragmentViewModel, 4 a SolroRaService
 * and 5 an app.auth.session.AuthRepository; any other value builds a MekAuthHandler. The slot
 * fields carry the generic types of case 0, but the constructor takes raw Providers. Every other
 * case therefore casts each resolved object to the type it needs, and a mismatched slot throws
 * ClassCastException only when get() runs.
 */
package app.billing;

import android.content.Context;

import app.api2.SubscriptionKeyInterceptor;
import auth.AuthRepository;
import app.demomode.DemoModeViewDataProvider;
import app.demomode.MeterReadingRepository;
import app.dates.DaysSinceCalculator;
import environment.AppApiEnvironment;
import kf.OverviewHolder;
import kf.OverviewRepositories;
import app.presenters.ApiHolder;
import app.presenters.PresenterComponents;
import app.repository.BillingRepository;
import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;
import app.repository.TimeoutProvider;
import app.repository2.OfflineReadingRepository;
import app.resources.ContextProvider;
import app.resources.StringProvider;
import app.cysario.TrackingService;
import app.solrora.SolroRaService;

import de.zalnolor.incontrol.api.RequestPreparationInterceptor;
import de.zalnolor.incontrol.application.entry.loginmethod.LoginMethodFragmentViewModel;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.ConsumptionDataPipeline;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase;
import de.zalnolor.repository.auth.mek.MekAuthHandler;

import java.util.Optional;

public final class ProviderFactory implements dagger.internal.Factory {

    /**
     * Fixed at construction; only get() branches on it.
     */
    public final int caseId;

    public final javax.inject.Provider<TelviVikRepository> provider1;
    public final javax.inject.Provider<BillingRepository> provider2;
    public final javax.inject.Provider<DaysSinceCalculator> provider3;
    public final javax.inject.Provider<OfflineReadingRepository> provider4;
    public final javax.inject.Provider<DemoModeViewDataProvider> provider5;

    /**
     * Each branch of get() passes slot one to the target constructor's first argument, slot two to
     * its second, and so on. The providers must therefore arrive in the parameter order of the
     * type built for that caseId.
     */
    public ProviderFactory(final javax.inject.Provider p1,
                           final javax.inject.Provider p2,
                           final javax.inject.Provider p3,
                           final javax.inject.Provider p4,
                           final javax.inject.Provider p5, int i) {
        this.caseId = i;

        // Every branch stores p1 to p5 into slots one to five, so caseId matters only later in
        // get(). An unknown value is accepted here without error.
        switch (caseId) {
            case 1:
                this.provider1 = p1;
                this.provider2 = p2;
                this.provider3 = p3;
                this.provider4 = p4;
                this.provider5 = p5;
                break;

            case 2:
                this.provider1 = p1;
                this.provider2 = p2;
                this.provider3 = p3;
                this.provider4 = p4;
                this.provider5 = p5;
                break;

            case 3:
                this.provider1 = p1;
                this.provider2 = p2;
                this.provider3 = p3;
                this.provider4 = p4;
                this.provider5 = p5;
                break;

            case 4:

                this.provider1 = p1;
                this.provider2 = p2;
                this.provider3 = p3;
                this.provider4 = p4;
                this.provider5 = p5;
                break;

            case 5:
                this.provider1 = p1;
                this.provider2 = p2;
                this.provider3 = p3;
                this.provider4 = p4;
                this.provider5 = p5;
                break;


            case 6:
                this.provider1 = p1;
                this.provider2 = p2;
                this.provider3 = p3;
                this.provider4 = p4;
                this.provider5 = p5;
                break;

            case 0:
            default:
                this.provider1 = p1;
                this.provider2 = p2;
                this.provider3 = p3;
                this.provider4 = p4;
                this.provider5 = p5;
        }
    }

    @Override
    public Object get() {
        // Java matches case labels by value, not by position. caseId 0 reaches the case 0 branch
        // at the end even though default comes before it, while values such as 7 or -1 build a
        // MekAuthHandler.
        switch (caseId) {
            case 1:
                final TelviVikRepository d0 = this.provider1.get();
                // The BillingRepository slot is cast to TimeoutProvider; this succeeds only if the
                // wired provider returns a TimeoutProvider.
                final TimeoutProvider d1 = (TimeoutProvider) this.provider2.get();
                final DaysSinceCalculator d2 = this.provider3.get();
                // Widening to Object first lets the cast to an unrelated type compile; the type
                // check then happens at runtime.
                final ConsumptionDataPipeline d3 = (ConsumptionDataPipeline) (Object) this.provider4.get();
                final DemoModeViewDataProvider d4 = this.provider5.get();
                return new CalculationContext(d0, d1, d2, d3, d4);

            case 2:
                final TelviVikRepository d5 = this.provider1.get();
                final ConsumptionRepository d6 = (ConsumptionRepository) this.provider2.get();
                final OverviewHolder d7 = (OverviewHolder) (Object) this.provider3.get();
                final OfflineReadingRepository d8 = this.provider4.get();
                final DemoModeViewDataProvider d9 = this.provider5.get();
                return new OverviewRepositories(d5, d6, d7, d8, d9);

            case 3:
                // In this case slot one must hold a SchedulerProvider provider, not a
                // TelviVikRepository provider as the field type says.
                final SchedulerProvider d10 = (SchedulerProvider) this.provider1.get();
                final AuthRepository d11 = (AuthRepository) this.provider2.get();
                final StringProvider d12 = (StringProvider) this.provider3.get();
                final ProvideLoginHelpUseCase d13 = (ProvideLoginHelpUseCase) (Object) this.provider4.get();
                final TrackingService d14 = (TrackingService) (Object) this.provider5.get();
                return new LoginMethodFragmentViewModel(d10, d11, d12, d13, d14);

            case 4:
                final PresenterComponents d15 = (PresenterComponents) this.provider1.get();
                final ConsumptionRepository d16 = (ConsumptionRepository) this.provider2.get();
                final MeterReadingRepository d17 = (MeterReadingRepository) this.provider3.get();
                final TelviVikRepository d18 = (TelviVikRepository) this.provider4.get();
                final ApiHolder d19 = (ApiHolder) (Object) this.provider5.get();
                // The five slots map in order onto SolroRaService's constructor, so slot three
                // here must yield a demo mode MeterReadingRepository.
                return new SolroRaService(d15, d16, d17, d18, d19);

            case 5:
                final SharedPreference d20 = (SharedPreference) this.provider1.get();
                final AppApiEnvironment d21 = (AppApiEnvironment) (Object) this.provider2.get();
                final RequestPreparationInterceptor d22 = (RequestPreparationInterceptor) (Object) this.provider3.get();
                final SubscriptionKeyInterceptor d23 = (SubscriptionKeyInterceptor) (Object) this.provider4.get();
                // The raw Optional is passed on as it is; nothing here checks its element type.
                final Optional d24 = (Optional) (Object) this.provider5.get();
                return new app.auth.session.AuthRepository(d20, d21, d22, d23, d24);

            default:
                // Slot one is resolved as AppApiEnvironment and slot two as an Android Context, so
                // providers wired for case 0 would fail here.
                final AppApiEnvironment d25 = (AppApiEnvironment) (Object) this.provider1.get();
                final Context d26 = (Context) this.provider2.get();
                final SharedPreference d27 = (SharedPreference) this.provider3.get();
                final ContextProvider d28 = (ContextProvider) this.provider4.get();
                final SchedulerProvider d29 = (SchedulerProvider) (Object) this.provider5.get();
                return new MekAuthHandler(d25, d26, d27, d28, d29);

            case 0:
                // This is the only branch whose slot types match the field declarations, so it
                // needs no casts.
                final TelviVikRepository t0 = this.provider1.get();
                final BillingRepository t1 = this.provider2.get();
                final DaysSinceCalculator t2 = this.provider3.get();
                final OfflineReadingRepository t3 = this.provider4.get();
                final DemoModeViewDataProvider t4 = this.provider5.get();
                return new ForecastDependencies(t0, t1, t2, t3, t4);
        }
    }
}
