package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoWelcomeFragmentInjectorFactory built on the app component.
 */
public class SyviVoWelcomeFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoWelcomeFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoWelcomeFragmentInjectorFactory(null);
    }
}
