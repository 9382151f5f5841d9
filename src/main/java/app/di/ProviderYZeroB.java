package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new YZeroBFactory built on the app component.
 */
public class ProviderYZeroB implements Provider2<Object> {
    public final AppComponentImpl component;

    public ProviderYZeroB(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new YZeroBFactory(null);
    }
}
