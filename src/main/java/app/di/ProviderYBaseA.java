package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new YBaseAFactory built on the app component.
 */
public class ProviderYBaseA implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderYBaseA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new YBaseAFactory(null);
    }
}
