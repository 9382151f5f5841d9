package app.di;

import javax.inject.Provider;

public class BambooFactoryProvider implements Provider<Object> {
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
