package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoOnboardingActivityInjectorFactory built on the app component.
 */
public class SyviVoOnboardingActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoOnboardingActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoOnboardingActivityInjectorFactory(null);
    }
}
