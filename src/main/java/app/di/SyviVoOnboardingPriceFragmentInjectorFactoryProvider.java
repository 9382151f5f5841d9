package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoOnboardingPriceFragmentInjectorFactory built on the app component.
 */
public class SyviVoOnboardingPriceFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoOnboardingPriceFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoOnboardingPriceFragmentInjectorFactory(null);
    }
}
