/*
 * Builds one of three objects, chosen by the kind given at construction, from eight providers that
 * every get() call asks again. Kind 0 builds an InControlRepositoryImpl from the provider values
 * as declared. Kind 1 builds a MeterReadingController and any other kind an OverviewDependencies,
 * each casting every provider value to the parameter type its constructor needs. Nothing is
 * cached, so each get() returns a new object built from fresh provider values.
 */
package app.api2;

import de.zalnolor.incontrol.api.ApiCallCache;
import de.zalnolor.incontrol.api.InControlRepositoryImpl;
import de.zalnolor.incontrol.api.RequestPreparationInterceptor;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import java.util.Optional;

import app.billing.CostScreenDependencies;

import app.http.cache.CachedResponseDao;
import app.http.cache.CachingInterceptor;

import app.demomode.DemoModeDataSource;
import app.demomode.MeterReadingRepository;

import dagger.internal.Factory;

import app.meterreading2.StateHandlerFactory;

import environment.AppApiEnvironment;

import javax.inject.Provider;

import app.invoicing.InvoicingPolicy;
import app.meterreading2.EmptyStateProvider;

import app.meterreading2.MeterReadingErrorHandler;

import app.meterreading6.MeterReadingController;
import app.meterreading6.ConsumptionView;

import kf.OverviewDependencies;
import kf.OverviewRepositories;

import app.solrora.SolroRaService;

import app.resources.ResourceProvider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class InControlServiceFactory implements Factory {
  // Selects which object get() builds from the shared providers.
  public final int kind;

  public final Provider<AppApiEnvironment> userDataProvider;

  public final Provider<CachedResponseDao> contractProvider;

  public final Provider<ApiCallCache> apiProvider;

  public final Provider<RequestPreparationInterceptor> interceptorProvider;

  public final Provider<CachingInterceptor> preferenceProvider;

  public final Provider<AuthInterceptor> utilityProvider;

  public final Provider<SubscriptionKeyInterceptor> storageProvider;

  public final Provider<Optional<HttpLoggingInterceptor>> loggingProvider;

  /**
   * Takes raw providers so that one class can serve all kinds; kind is stored as given and never
   * checked, so its value alone decides which branch get() runs.
   */
  public InControlServiceFactory(Provider userDataProvider,
      Provider contractProvider, Provider apiProvider,
      Provider interceptorProvider,
      Provider preferenceProvider, Provider utilityProvider,
      Provider storageProvider,
      Provider loggingProvider, int kind) {
    this.kind = kind;
    this.userDataProvider = userDataProvider;
    this.contractProvider = contractProvider;
    this.apiProvider = apiProvider;
    this.interceptorProvider = interceptorProvider;
    this.preferenceProvider = preferenceProvider;
    this.utilityProvider = utilityProvider;
    this.storageProvider = storageProvider;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        // The eight values go in field order, so the providers must be passed to the constructor
        // in the order this constructor's parameters expect.
        return new InControlRepositoryImpl(userDataProvider.get(), contractProvider.get(), apiProvider.get(), interceptorProvider.get(), preferenceProvider.get(), utilityProvider.get(), storageProvider.get(), loggingProvider.get());
      case 1:
        // The cast through Object lets each slot carry a type other than its declared generic one;
        // for kind 1 the providers must yield exactly these types, or get() fails with
        // ClassCastException.
        return new MeterReadingController((ConsumptionView) (Object) userDataProvider.get(),
            (SchedulerProvider) (Object) contractProvider.get(), (DataInteractor) (Object) apiProvider.get(),
            (MeterReadingErrorHandler) (Object) interceptorProvider.get(), (StateHandlerFactory) (Object) preferenceProvider.get(),
            (ResourceProvider) (Object) utilityProvider.get(), (SharedPreference) (Object) storageProvider.get(),
            (CostScreenDependencies) (Object) loggingProvider.get());
      // Every kind other than 0 or 1, negative values included, builds OverviewDependencies.
      default:
        return new OverviewDependencies((SolroRaService) (Object) userDataProvider.get(),
            (OverviewRepositories) (Object) contractProvider.get(), (SchedulerProvider) (Object) apiProvider.get(),
            (InvoicingPolicy) (Object) interceptorProvider.get(), (MeterReadingRepository) (Object) preferenceProvider.get(),
            (EmptyStateProvider) (Object) utilityProvider.get(), (DataInteractor) (Object) storageProvider.get(),
            (DemoModeDataSource) (Object) loggingProvider.get());
    }
  }
}
