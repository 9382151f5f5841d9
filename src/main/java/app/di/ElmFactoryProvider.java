package app.di;

import javax.inject.Provider;

public class ElmFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ElmFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ElmFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ElmFactory(null);
    }
}
