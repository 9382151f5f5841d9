package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new FaqActivityInjectorFactory built on the app component.
 */
public class FaqActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FaqActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new FaqActivityInjectorFactory(null);
    }
}
