package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoProfileConsumptionFragmentInjectorFactory built on the app component.
 */
public class SyviVoProfileConsumptionFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoProfileConsumptionFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoProfileConsumptionFragmentInjectorFactory(null);
    }
}
