package app.di;

import javax.inject.Provider;

public class HemlockFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public HemlockFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new HemlockFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new HemlockFactory(null);
    }
}
