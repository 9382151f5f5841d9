package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new YTwoBFactory built on the app component.
 */
public class ProviderYTwoB implements Provider2<Object> {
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
