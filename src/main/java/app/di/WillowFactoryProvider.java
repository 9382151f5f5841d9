package app.di;

import javax.inject.Provider;

public class WillowFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public WillowFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new WillowFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new WillowFactory(null);
    }
}
