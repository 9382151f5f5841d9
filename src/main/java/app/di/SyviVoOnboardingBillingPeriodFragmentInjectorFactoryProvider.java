package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoOnboardingBillingPeriodFragmentInjectorFactory built on the app component.
 */
public class SyviVoOnboardingBillingPeriodFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoOnboardingBillingPeriodFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoOnboardingBillingPeriodFragmentInjectorFactory(null);
    }
}
