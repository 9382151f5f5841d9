/*
 * Builds one of eight kinds of object on demand for dependency injection. Each constructor records
 * a switch value, an optional module or helper and five providers, and get() uses the switch to
 * pick which object to assemble. Because switchId is final, one instance always produces the same
 * kind of object. Every get() call resolves all five providers in order, provider1 to provider5.
 * It casts each result to the type that branch expects and constructs a new instance, so nothing
 * is cached here and any scoping must come from the providers themselves.
 */
package app.factory;

import de.zalnolor.incontrol.application.entry.accountactivation.AccountActivationFragmentViewModel;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import app.account.AuthSessionChecker;
import app.account.EmailResendChecker;

import app.api.DalmeZoRepositoryImpl;

import modules.ModuleHandle;
import modules.ModuleHandleOptions;

import app.model.RegistrationFlowView;
import app.model.SecretVerificationView;

import app.repository.AccountService;
import app.repository.ApiHealthService;
import app.repository.BillingRepository;
import app.repository.UserSettingsRepository;
import app.repository.DalmeZoRepository;

import app.resources.ContextProvider;
import app.resources.ShareLauncherBase;
import app.resources.StringProvider;

import app.cysario.NextBestActionListener;
import app.cysario.OptimizationParser;
import app.cysario.QuatatoResponseHandler;
import app.cysario.TrackingService;
import app.cysario.ValueMapper;

import app.di.ContractModule;
import app.di.ReadingModule;

import app.helpsupport.SupportRequestStateUseCase;

import app.zensara.ContactInputView;
import app.zensara.ContactRequestSource;

import app.lorroren.LorroRenFormPresenter;

import app.api2.ApiService;

import app.contracts2.UserDataRepository;

import kotlin.jvm.internal.Intrinsics;

import app.registration.RegistrationCredentialsPresenterImpl;

import api.health.ApiHealthRepository;

import menu2.CommonHelper;

import permission.PermissionRepositoryImpl;

import appmodule.ApplicationModule;

import de.DeviceStore;
import de.HelpshiftConfig;
import de.HelpshiftHelpSupport;

import app.campaign.CampaignRepository;

import auth.AuthRepository;

import app.database.AppUpdateChecker;

import campaign.CampaignApi;

import bralatix.HoursChecker;

import permissionapi.PermissionService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast. A provider that
 * yields the wrong type fails with ClassCastException when get() runs, not at construction.
 */
public final class DelegatingFactory implements Factory {
    // Selects which object get() builds; set by the constructor that was used.
    public final int switchId;
    /**
     * Holds the module or helper passed to the constructor. For switchId 0 it is instead a
     * Provider whose result becomes the TrackingService.
     */
    public final Object argument;

    /**
     * Selects switchId 0. Unlike the other constructors, the last argument is a Provider rather
     * than a module. get() resolves it after the other five providers, so it supplies the sixth
     * constructor argument.
     */
    public DelegatingFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider argument) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.argument = argument;
        this.switchId = 0;
    }

    /**
     * Selects switchId 5. The ModuleHandle parameter is not stored. It only gives this overload a
     * signature distinct from the other ApplicationModule constructors.
     */
    public DelegatingFactory(ApplicationModule argument, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, ModuleHandle moduleHandle) {
        this.argument = argument;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.switchId = 5;
    }

    /**
     * Each constructor stores providers of other types here, and each branch casts the results to
     * what it needs.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;

    /**
     * Selects switchId 6. As with switchId 5, the trailing ModuleHandle only separates this
     * overload from the CommonHelper one that selects 2, and is otherwise ignored.
     */
    public DelegatingFactory(CommonHelper commonHelper, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, ModuleHandle moduleHandle) {
        this.switchId = 6;
        this.argument = commonHelper;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    /**
     * Selects switchId 4, the only branch that takes a ContractModule.
     */
    public DelegatingFactory(ContractModule argument, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.argument = argument;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.switchId = 4;
    }

    /**
     * Selects switchId 7, which get() reaches through its default branch. The ModuleHandleOptions
     * parameter is ignored apart from choosing this overload.
     */
    public DelegatingFactory(ApplicationModule argument, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, ModuleHandleOptions moduleHandleOptions) {
        this.switchId = 7;
        this.argument = argument;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    /**
     * Selects switchId 1. Among the ApplicationModule constructors, the trailing argument picks
     * the branch: none gives 1, ModuleHandle gives 5 and ModuleHandleOptions gives 7.
     */
    public DelegatingFactory(ApplicationModule applicationModule, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.argument = applicationModule;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.switchId = 1;
    }

    /**
     * Selects switchId 2. The matching branch expects the providers to yield, in order, a
     * PermissionService, user settings, tracking, a scheduler and user data.
     */
    public DelegatingFactory(CommonHelper commonHelper, Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.switchId = 2;
        this.argument = commonHelper;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    /**
     * Selects switchId 3. The parameter names give the order get() expects: scheduler, billing,
     * API health, account, then the DalmeZo repository.
     */
    public DelegatingFactory(ReadingModule readingModule, Provider schedulerProvider, Provider billingRepositoryProvider, Provider apiHealthServiceProvider, Provider accountServiceProvider, Provider dalmeZoRepositoryProvider) {
        this.argument = readingModule;
        this.provider1 = schedulerProvider;
        this.provider2 = billingRepositoryProvider;
        this.provider3 = apiHealthServiceProvider;
        this.provider4 = accountServiceProvider;
        this.provider5 = dalmeZoRepositoryProvider;
        this.switchId = 3;
    }

    @Override
    public Object get() {
        // The constructors only ever set switchId to 0 through 7, so the default branch handles
        // exactly 7.
        switch(this.switchId) {
            case 0:
                // All five providers are resolved before the argument Provider. The
                // TrackingService is therefore fetched last and passed as the sixth constructor
                // argument.
                final SchedulerProvider schedulerProvider = (SchedulerProvider)provider1.get();
                final EmailResendChecker emailResendChecker = (EmailResendChecker)provider2.get();
                final AuthSessionChecker authSessionChecker = (AuthSessionChecker)provider3.get();
                final LogoutUserUseCase logoutUserUseCase = (LogoutUserUseCase)provider4.get();
                final StringProvider stringProvider = (StringProvider)provider5.get();
                TrackingService trackingService = (TrackingService)((Provider) this.argument).get();
                return new AccountActivationFragmentViewModel(schedulerProvider, emailResendChecker, authSessionChecker, logoutUserUseCase, stringProvider, trackingService);
            case 1:
                final ApplicationModule applicationModule = (ApplicationModule)argument;
                final RegistrationFlowView registrationFlowView = (RegistrationFlowView)provider1.get();
                final SecretVerificationView secretVerificationView = (SecretVerificationView)provider2.get();
                final StringProvider stringProvider2 = (StringProvider)provider3.get();
                final ShareLauncherBase shareLauncherBase = (ShareLauncherBase)provider4.get();
                final TrackingService trackingService2 = (TrackingService)provider5.get();
                // getClass() acts as a null check on the module and throws NullPointerException if
                // it is null. It runs only after all five providers have been resolved, so their
                // work is not skipped. Branches 2 to 7 do the same with their module or helper.
                applicationModule.getClass();
                return new RegistrationCredentialsPresenterImpl(registrationFlowView, secretVerificationView, stringProvider2, shareLauncherBase, trackingService2);
            case 2:
                final CommonHelper commonHelper = (CommonHelper)argument;
                final PermissionService authDataSource = (PermissionService)provider1.get();
                final UserSettingsRepository userSettingsRepository = (UserSettingsRepository)provider2.get();
                final TrackingService trackingService3 = (TrackingService)provider3.get();
                final SchedulerProvider schedulerProvider2 = (SchedulerProvider)provider4.get();
                final UserDataRepository userDataRepository = (UserDataRepository)provider5.get();
                commonHelper.getClass();
                return new PermissionRepositoryImpl(authDataSource, userSettingsRepository, trackingService3, schedulerProvider2, userDataRepository);
            case 3:
                final ReadingModule readingModule = (ReadingModule)argument;
                final SchedulerProvider schedulerProvider3 = (SchedulerProvider)provider1.get();
                final BillingRepository billingRepository = (BillingRepository)provider2.get();
                final ApiHealthService apiHealthService = (ApiHealthService)provider3.get();
                final AccountService accountService = (AccountService)provider4.get();
                final DalmeZoRepository dalmeZoRepository = (DalmeZoRepository)provider5.get();
                readingModule.getClass();
                return new ApiHealthRepository(schedulerProvider3, billingRepository, apiHealthService, accountService, dalmeZoRepository);
            case 4:
                final ContractModule contractModule = (ContractModule)argument;
                final DeviceStore deviceStore = (DeviceStore)provider1.get();
                final HelpshiftConfig helpshiftConfig = (HelpshiftConfig)provider2.get();
                final SupportRequestStateUseCase supportRequestStateUseCase = (SupportRequestStateUseCase)provider3.get();
                final StringProvider stringProvider3 = (StringProvider)provider4.get();
                final ContextProvider contextProvider = (ContextProvider)provider5.get();
                contractModule.getClass();
                return new HelpshiftHelpSupport(deviceStore, helpshiftConfig, supportRequestStateUseCase, stringProvider3, contextProvider);
            case 5:
                final ApplicationModule applicationModule2 = (ApplicationModule)argument;
                final com.quatato.QuatatoClient quatatoClient = (com.quatato.QuatatoClient)provider1.get();
                final ValueMapper valueMapper = (ValueMapper)provider2.get();
                final NextBestActionListener nextBestActionListener = (NextBestActionListener)provider3.get();
                final CampaignRepository campaignRepositoryImpl = (CampaignRepository)provider4.get();
                final AuthRepository authRepository = (AuthRepository)provider5.get();
                applicationModule2.getClass();
                // Unlike the other branches, this one rejects a null from any of the five
                // providers. It throws an exception naming the parameter (quatatoOne,
                // htmlUnescaper and so on) before anything is constructed.
                Intrinsics.checkNotNullParameter(quatatoClient, "quatatoOne");
                Intrinsics.checkNotNullParameter(valueMapper, "htmlUnescaper");
                Intrinsics.checkNotNullParameter(nextBestActionListener, "nextBestActionHandler");
                Intrinsics.checkNotNullParameter(campaignRepositoryImpl, "campaignRepository");
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                // The ValueMapper is not passed directly but wrapped in a new OptimizationParser.
                // The listener also moves ahead of the campaign repository, so the constructor
                // order differs from the provider order.
                return new QuatatoResponseHandler(quatatoClient, nextBestActionListener, campaignRepositoryImpl, new OptimizationParser(valueMapper), authRepository);
            case 6:
                final CommonHelper commonHelper2 = (CommonHelper)argument;
                final ContactInputView contactInputView = (ContactInputView)provider1.get();
                final ContactRequestSource contactRequestSource = (ContactRequestSource)provider2.get();
                final SchedulerProvider schedulerProvider4 = (SchedulerProvider)provider3.get();
                final StringProvider stringProvider4 = (StringProvider)provider4.get();
                final ShareLauncherBase shareLauncherBase2 = (ShareLauncherBase)provider5.get();
                commonHelper2.getClass();
                return new LorroRenFormPresenter(contactInputView, contactRequestSource, schedulerProvider4, stringProvider4, shareLauncherBase2);
            default:
                final ApplicationModule applicationModule3 = (ApplicationModule)argument;
                final ApiService apiService = (ApiService)provider1.get();
                final AppUpdateChecker appUpdateChecker = (AppUpdateChecker)provider2.get();
                final HoursChecker hoursChecker = (HoursChecker)provider3.get();
                final SchedulerProvider schedulerProvider5 = (SchedulerProvider)provider4.get();
                final CampaignApi campaignApi = (CampaignApi)provider5.get();
                applicationModule3.getClass();
                // Providers are resolved in order 1 to 5 but passed in a different order. The
                // constructor gets provider5's CampaignApi first, then provider4's scheduler,
                // provider2's update checker, provider1's ApiService and provider3's HoursChecker.
                // Wiring this branch means placing each provider by type, not by the constructor's
                // parameter order.
                return new DalmeZoRepositoryImpl(campaignApi, schedulerProvider5, appUpdateChecker, apiService, hoursChecker);
        }
    }
}
