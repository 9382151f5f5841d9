package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new TwoAFactory built on the app component.
 */
public class ProviderTwoA implements Provider2<Object> {
    public final AppComponentImpl component;

    public ProviderTwoA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new TwoAFactory(null);
    }
}
