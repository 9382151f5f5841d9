package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new OneAFactory built on the app component.
 */
public class ProviderOneA implements Provider<Object> {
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
