package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new BaseBFactory built on the app component.
 */
public class ProviderBaseB implements Provider<Object> {
    public final AppComponentImpl component;

    public ProviderBaseB(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new BaseBFactory(null);
    }
}
