package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new ZTwoAFactory built on the app component.
 */
public class ProviderZTwoA implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderZTwoA(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new ZTwoAFactory(null);
    }
}
