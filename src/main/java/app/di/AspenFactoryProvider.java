package app.di;

import javax.inject.Provider;

public class AspenFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AspenFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AspenFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AspenFactory(null);
    }
}
