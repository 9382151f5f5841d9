package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new YZeroBFactory built on the app component.
 */
public class ProviderYZeroB implements Provider<Object> {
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
