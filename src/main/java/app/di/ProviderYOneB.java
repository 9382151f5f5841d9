package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new YOneBFactory built on the app component.
 */
public class ProviderYOneB implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderYOneB(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new YOneBFactory(null);
    }
}
