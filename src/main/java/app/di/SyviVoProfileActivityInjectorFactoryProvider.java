package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoProfileActivityInjectorFactory built on the app component.
 */
public class SyviVoProfileActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoProfileActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoProfileActivityInjectorFactory(null);
    }
}
