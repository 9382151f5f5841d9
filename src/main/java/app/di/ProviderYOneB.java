package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new YOneBFactory built on the app component.
 */
public class ProviderYOneB implements Provider2<Object> {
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
