package app.di;

import app.provider.Provider2;

public class BirchFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public BirchFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new BirchFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new BirchFactory(null);
    }
}
