package app.di;

import javax.inject.Provider;

public class BirchFactoryProvider implements Provider<Object> {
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
