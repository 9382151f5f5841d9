package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new ZZeroAFactory built on the app component.
 */
public class ProviderZZeroA implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderZZeroA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new ZZeroAFactory(null);
    }
}
