/*
 * Dagger factory for registration-step objects; the kind chosen at construction selects what get()
 * builds. All five constructor arguments are kept whatever the kind, and every get() call invokes
 * each of the four providers once and returns a new object. Because the constructor takes raw
 * providers and generics are erased, the field types are not checked at runtime. The casts in
 * get() check the actual objects, so the roles the four providers must fill depend on the kind.
 */
package app.injection2;

import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.helpers.Activatable;

import java.util.Objects;

import app.model.RegistrationStepContent;
import app.model.OnboardingView;
import app.model.RegistrationStepController;
import app.model.SecretVerificationView;

import app.registration.StepTwoSecretPresenter;
import app.registration.RegistrationVerificationPresenter;
import app.registration.RegistrationStepOneSubmitter;

import app.cysario.TrackingService;

import r0.ApplicationModule;

/**
 * Kind 0 builds a StepTwoSecretPresenter and kind 1 a RegistrationVerificationPresenter. Every other kind
 * builds a RegistrationStepOneSubmitter.
 */
public final class RepositoryProvider implements dagger.internal.Factory {
    public final ApplicationModule module;
    public final javax.inject.Provider<RegistrationStepContent> sourceProvider;
    public final javax.inject.Provider<SecretVerificationView> dataProvider;
    public final javax.inject.Provider<TrackingService> settingsProvider;
    public final javax.inject.Provider<SchedulerProvider> flagsProvider;
    /**
     * Fixed at construction; selects which object get() builds.
     */
    public final int kind;

    public RepositoryProvider(ApplicationModule module, javax.inject.Provider sourceProvider, javax.inject.Provider adapterProvider, javax.inject.Provider configurationProvider, javax.inject.Provider flagsProvider, int kind) {
        this.kind = kind;
        // All three branches store the same values, so the kind is not validated here and only
        // steers get().
        switch (kind) {
            default:
                this.module = module;
                this.sourceProvider = sourceProvider;
                this.dataProvider = adapterProvider;
                this.settingsProvider = configurationProvider;
                this.flagsProvider = flagsProvider;
                return;
            case 1:
                this.module = module;
                this.sourceProvider = sourceProvider;
                this.dataProvider = adapterProvider;
                this.settingsProvider = configurationProvider;
                this.flagsProvider = flagsProvider;
                return;
            case 2:
                this.module = module;
                this.sourceProvider = sourceProvider;
                this.dataProvider = adapterProvider;
                this.settingsProvider = configurationProvider;
                this.flagsProvider = flagsProvider;
                return;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                ApplicationModule repositoryModule = this.module;
                RegistrationStepContent registrationStepContent = this.sourceProvider.get();
                // The second provider yields a SecretVerificationView for every kind.
                SecretVerificationView secretVerificationView = this.dataProvider.get();
                TrackingService registrationStepController = this.settingsProvider.get();
                SchedulerProvider activatable = this.flagsProvider.get();
                // The module null check comes after all four providers have been called, so their
                // side effects happen even when it throws.
                Objects.requireNonNull(repositoryModule);
                return new StepTwoSecretPresenter(registrationStepContent, secretVerificationView, registrationStepController, activatable);
            }
            case 1: {
                ApplicationModule repositoryModule2 = this.module;
                // Kind 1 swaps the third and fourth roles compared with kind 0: the first provider
                // must yield an OnboardingView, the third a SchedulerProvider and the fourth a
                // TrackingService.
                OnboardingView onboardingView = (OnboardingView) this.sourceProvider.get();
                SecretVerificationView secretVerificationView2 = this.dataProvider.get();
                SchedulerProvider registrationVerificationView = (SchedulerProvider) this.settingsProvider.get();
                TrackingService registrationVerificationInteractor = (TrackingService) this.flagsProvider.get();
                Objects.requireNonNull(repositoryModule2);
                return new RegistrationVerificationPresenter(onboardingView, secretVerificationView2, registrationVerificationView, registrationVerificationInteractor);
            }
            default:
        }
        ApplicationModule repositoryModule3 = this.module;
        // Here the first provider must yield a RegistrationStepController and the fourth an
        // Activatable, while the third keeps its declared TrackingService role, as in kind 0.
        RegistrationStepController session = (RegistrationStepController) this.sourceProvider.get();
        SecretVerificationView secretVerificationView3 = this.dataProvider.get();
        TrackingService plugin = this.settingsProvider.get();
        Activatable activatable2 = (Activatable) this.flagsProvider.get();
        Objects.requireNonNull(repositoryModule3);
        return new RegistrationStepOneSubmitter(session, secretVerificationView3, plugin, activatable2);
    }
}
