package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoOnboardingSwitchFragmentInjectorFactory built on the app component.
 */
public class SyviVoOnboardingSwitchFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoOnboardingSwitchFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoOnboardingSwitchFragmentInjectorFactory(null);
    }
}
