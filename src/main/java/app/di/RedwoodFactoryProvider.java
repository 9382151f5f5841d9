package app.di;

import app.provider.Provider2;

public class RedwoodFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public RedwoodFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new RedwoodFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new RedwoodFactory(null);
    }
}
