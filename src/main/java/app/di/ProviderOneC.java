package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new OneCFactory built on the app component.
 */
public class ProviderOneC implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderOneC(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new OneCFactory(null);
    }
}
