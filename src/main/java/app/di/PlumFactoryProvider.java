package app.di;

import javax.inject.Provider;

public class PlumFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PlumFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new PlumFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new PlumFactory(null);
    }
}
