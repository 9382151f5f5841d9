package app.di;

import app.provider.Provider2;

public class BambooFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public BambooFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new BambooFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new BambooFactory(null);
    }
}
