package app.di;

import inject.Provider2;

/**
 * Provider that hands out a new ZTwoAFactory built on the app component.
 */
public class ProviderZTwoA implements Provider2<Object> {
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
