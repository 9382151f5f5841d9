package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new OneBFactory built on the app component.
 */
public class ProviderOneB implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderOneB(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new OneBFactory(null);
    }
}
