package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new ZeroBFactory built on the app component.
 */
public class ProviderZeroB implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderZeroB(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new ZeroBFactory(null);
    }
}
