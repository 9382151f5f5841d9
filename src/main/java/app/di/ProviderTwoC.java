package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new TwoCFactory built on the app component.
 */
public class ProviderTwoC implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderTwoC(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new TwoCFactory(null);
    }
}
