package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new YTwoBFactory built on the app component.
 */
public class ProviderYTwoB implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderYTwoB(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new YTwoBFactory(null);
    }
}
