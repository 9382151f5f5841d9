package app.di;

import javax.inject.Provider;

public class HickoryFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public HickoryFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new HickoryFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new HickoryFactory(null);
    }
}
