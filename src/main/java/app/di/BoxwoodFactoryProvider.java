package app.di;

import javax.inject.Provider;

public class BoxwoodFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public BoxwoodFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new BoxwoodFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new BoxwoodFactory(null);
    }
}
