package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoOnboardingInstallmentsFragmentInjectorFactory built on the app component.
 */
public class SyviVoOnboardingInstallmentsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoOnboardingInstallmentsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoOnboardingInstallmentsFragmentInjectorFactory(null);
    }
}
