package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoProfileFragmentInjectorFactory built on the app component.
 */
public class SyviVoProfileFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoProfileFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoProfileFragmentInjectorFactory(null);
    }
}
