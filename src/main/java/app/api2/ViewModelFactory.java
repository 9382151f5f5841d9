/*
 * Creates one of nine objects, picked by the kind number given at construction, from three
 * providers that every get() call asks again. Kind 0 passes the provider values with their
 * declared types into a RequestPreparationInterceptor. Kinds 1 to 7 and the default build view
 * models, a widget provider, an interactor, a repository and a migrator, casting each value
 * through Object to the type the constructor needs. A new object is returned on every call, with
 * no caching.
 */
package app.api2;

import de.zalnolor.incontrol.api.RequestPreparationInterceptor;
import de.zalnolor.incontrol.application.entry.switchcontract.SwitchContractViewModel;
import de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragmentViewModel;
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragmentViewModel;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import domain.WelcomeMonitorSendDataUseCase;
import domain.GetPreviousProvidersUseCase;

import auth.AuthRepository;

import app.contracts.WidgetProvider;

import app.contracts2.UserDataRepository;

import app.dates.DaysSinceCalculator;

import app.demomode.MeterReadingRepositoryImpl;

import dagger.internal.Factory;

import app.dsc.help.DscHelpInteractor;

import environment.AppApiEnvironment;

import app.helpsupport.ContactRequestService;

import javax.inject.Provider;

import app.links.UrlGenerator;

import app.meterreading5.OfflineMeterReadingRepository;

import app.migrate.MigrateInfoViewModel;

import app.migration.FriendContractMigrator;

import app.repository.AccountService;
import app.repository.MeterReadingRepository;
import app.repository.UserSettingsRepository;

import app.repository2.OfflineReadingRepository;

import app.resources.PackageInfoProvider;
import app.resources.StringProvider;

import app.cysario.TrackingService;

public final class ViewModelFactory implements Factory {
  // Selects which object get() builds from the shared providers.
  public final int kind;

  public final Provider<AppApiEnvironment> contextProvider;

  public final Provider<StringProvider> useCaseProvider;

  public final Provider<PackageInfoProvider> dependencyProvider;

  /**
   * Raw providers let one class serve every kind; kind is stored unchecked and alone selects the
   * branch in get().
   */
  public ViewModelFactory(Provider contextProvider,
      Provider useCaseProvider, Provider dependencyProvider, int kind) {
    this.kind = kind;
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        // Only here are the values used with their declared types, so for kind 0 the providers
        // must supply an AppApiEnvironment, a StringProvider and a PackageInfoProvider.
        return new RequestPreparationInterceptor(contextProvider.get(), useCaseProvider.get(), dependencyProvider.get());
      case 1:
        // From here on each value is cast to the parameter type, so the providers given for a kind
        // must yield exactly those types or get() throws ClassCastException.
        return new SwitchContractViewModel((SchedulerProvider) (Object) contextProvider.get(),
            (LogoutUserUseCase) (Object) useCaseProvider.get(), (UrlGenerator) (Object) dependencyProvider.get());
      case 2:
        // Kind 2 reads only two providers; dependencyProvider is never asked for a value.
        return new MigrateInfoViewModel((SchedulerProvider) (Object) contextProvider.get(),
            (TrackingService) (Object) useCaseProvider.get());
      case 3:
        return new MaloIdInputFragmentViewModel((SchedulerProvider) (Object) contextProvider.get(),
            (WelcomeMonitorSendDataUseCase) (Object) useCaseProvider.get(), (StringProvider) (Object) dependencyProvider.get());
      case 4:
        // The middle value goes in uncast, so the constructor's second parameter accepts the
        // StringProvider type declared for useCaseProvider.
        return new PreviousProviderFragmentViewModel((SchedulerProvider) (Object) contextProvider.get(),
            useCaseProvider.get(), (GetPreviousProvidersUseCase) (Object) dependencyProvider.get());
      case 5:
        return new WidgetProvider((OfflineMeterReadingRepository) (Object) contextProvider.get(),
            (OfflineReadingRepository) (Object) useCaseProvider.get(), (AccountService) (Object) dependencyProvider.get());
      case 6:
        return new DscHelpInteractor((DataInteractor) (Object) contextProvider.get(),
            (UserDataRepository) (Object) useCaseProvider.get(), (UrlGenerator) (Object) dependencyProvider.get());
      case 7:
        return new MeterReadingRepositoryImpl((MeterReadingRepository) (Object) contextProvider.get(),
            (UserDataRepository) (Object) useCaseProvider.get(), (DaysSinceCalculator) (Object) dependencyProvider.get());
      // Reached for every kind outside 0 to 7, negative ones included.
      default:
        return new FriendContractMigrator((AuthRepository) (Object) contextProvider.get(),
            (AccountService) (Object) useCaseProvider.get(), (ContactRequestService) (Object) dependencyProvider.get());
    }
  }
}
