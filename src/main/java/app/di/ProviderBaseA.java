package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new BaseAFactory built on the app component.
 */
public class ProviderBaseA implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderBaseA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new BaseAFactory(null);
    }
}
