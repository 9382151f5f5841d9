package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new ZBaseAFactory built on the app component.
 */
public class ProviderZBaseA implements Provider2<Object> {
    public final AppComponentImpl component;

    public ProviderZBaseA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new ZBaseAFactory(null);
    }
}
