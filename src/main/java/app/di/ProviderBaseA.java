package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new BaseAFactory built on the app component.
 */
public class ProviderBaseA implements Provider2<Object> {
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
