package app.di;

import javax.inject.Provider;

public class RedwoodFactoryProvider implements Provider<Object> {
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
