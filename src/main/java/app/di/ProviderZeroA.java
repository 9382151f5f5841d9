package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new ZeroAFactory built on the app component.
 */
public class ProviderZeroA implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderZeroA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new ZeroAFactory(null);
    }
}
