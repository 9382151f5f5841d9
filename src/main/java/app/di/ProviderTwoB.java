package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new TwoBFactory built on the app component.
 */
public class ProviderTwoB implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderTwoB(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new TwoBFactory(null);
    }
}
