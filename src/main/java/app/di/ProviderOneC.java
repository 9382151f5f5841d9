package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new OneCFactory built on the app component.
 */
public class ProviderOneC implements Provider2<Object> {
    public final AppComponentImpl component;

    public ProviderOneC(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new OneCFactory(null);
    }
}
