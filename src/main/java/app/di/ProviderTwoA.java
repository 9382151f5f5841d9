package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new TwoAFactory built on the app component.
 */
public class ProviderTwoA implements Provider<Object> {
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
