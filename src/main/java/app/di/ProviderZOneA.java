package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new ZOneAFactory built on the app component.
 */
public class ProviderZOneA implements Provider2<Object> {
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
