package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new YBaseAFactory built on the app component.
 */
public class ProviderYBaseA implements Provider2<Object> {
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
