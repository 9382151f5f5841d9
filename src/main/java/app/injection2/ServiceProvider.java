/*
 * Dagger factory for registration presenters: kind 0 builds an ActivationEmailPresenter and every
 * other kind a RegistrationSecretPresenter. Each get() call invokes all five providers once,
 * checks the module for null and returns a new presenter. The field generics fit kind 0 only; for
 * the other kinds four of the five provider values are cast, so the providers passed in must yield
 * the types those casts name.
 */
package app.injection2;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

import java.util.Objects;

import app.model.ApiEventView;
import app.model.ErrorMessageView;
import app.model.SecretVerificationView;

import app.repository.AccountService;

import app.cysario.TrackingService;

import app.registration.ActivationEmailPresenter;
import app.registration.RegistrationSecretPresenter;

import de.HelpSupport;

import menu2.CommonHelper;

import auth.AuthRepository;

public final class ServiceProvider implements dagger.internal.Factory {
    public final CommonHelper module;
    public final javax.inject.Provider<ApiEventView> configProvider;
    public final javax.inject.Provider<AccountService> trackerProvider;
    public final javax.inject.Provider<SchedulerProvider> contextProvider;
    public final javax.inject.Provider<HelpSupport> analyticsProvider;
    public final javax.inject.Provider<TrackingService> sessionProvider;
    public final int kind;

    /**
     * fileManagerProvider, adapterProvider, dispatcherProvider, contextProvider and
     * localizerProvider land, in that order, in configProvider, trackerProvider, contextProvider,
     * analyticsProvider and sessionProvider, so the contextProvider parameter is not the
     * contextProvider field.
     */
    public ServiceProvider(CommonHelper module, javax.inject.Provider fileManagerProvider, javax.inject.Provider adapterProvider, javax.inject.Provider dispatcherProvider, javax.inject.Provider contextProvider, javax.inject.Provider localizerProvider, int kind) {
        this.kind = kind;
        // Both branches store the same values, so any int is accepted and only get() reacts to the
        // kind.
        switch (kind) {
            default:
                this.module = module;
                this.configProvider = fileManagerProvider;
                this.trackerProvider = adapterProvider;
                this.contextProvider = dispatcherProvider;
                this.analyticsProvider = contextProvider;
                this.sessionProvider = localizerProvider;
                return;
            case 1:
                this.module = module;
                this.configProvider = fileManagerProvider;
                this.trackerProvider = adapterProvider;
                this.contextProvider = dispatcherProvider;
                this.analyticsProvider = contextProvider;
                this.sessionProvider = localizerProvider;
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                CommonHelper commonHelper = this.module;
                ApiEventView errorMessageView = this.configProvider.get();
                AccountService accountService2 = this.trackerProvider.get();
                SchedulerProvider singleAppSchedulerProvider = this.contextProvider.get();
                HelpSupport accountService = this.analyticsProvider.get();
                TrackingService analytics = this.sessionProvider.get();
                // Throws when the module is null, but only after all five providers have been
                // called.
                Objects.requireNonNull(commonHelper);
                return new ActivationEmailPresenter(errorMessageView, accountService2, singleAppSchedulerProvider, accountService, analytics);
            }
            default:
                break;
        }
        CommonHelper commonHelper = this.module;
        // For the non-zero kinds the providers must yield, in order, an ErrorMessageView, a
        // SecretVerificationView, a SchedulerProvider, a TrackingService and an AuthRepository.
        ErrorMessageView errorMessageView = (ErrorMessageView) this.configProvider.get();
        SecretVerificationView secretVerificationView = (SecretVerificationView) this.trackerProvider.get();
        // Only the scheduler provider keeps its declared type in both kinds, so it is the one
        // value read without a cast.
        SchedulerProvider singleAppSchedulerProvider = this.contextProvider.get();
        TrackingService trackingService = (TrackingService) this.analyticsProvider.get();
        AuthRepository authRepository = (AuthRepository) this.sessionProvider.get();
        Objects.requireNonNull(commonHelper);
        return new RegistrationSecretPresenter(errorMessageView, secretVerificationView, singleAppSchedulerProvider, trackingService, authRepository);
    }
}
