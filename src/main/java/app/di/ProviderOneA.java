package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new OneAFactory built on the app component.
 */
public class ProviderOneA implements Provider2<Object> {
    public final AppComponentImpl component;

    public ProviderOneA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new OneAFactory(null);
    }
}
