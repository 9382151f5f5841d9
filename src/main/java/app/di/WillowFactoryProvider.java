package app.di;

import app.provider.Provider2;

public class WillowFactoryProvider implements Provider2<Object> {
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
