package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new ZBaseAFactory built on the app component.
 */
public class ProviderZBaseA implements Provider<Object> {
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
