package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoOnboardingConsumptionFragmentInjectorFactory built on the app component.
 */
public class SyviVoOnboardingConsumptionFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoOnboardingConsumptionFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoOnboardingConsumptionFragmentInjectorFactory(null);
    }
}
