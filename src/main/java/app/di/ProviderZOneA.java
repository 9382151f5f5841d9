package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new ZOneAFactory built on the app component.
 */
public class ProviderZOneA implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderZOneA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new ZOneAFactory(null);
    }
}
