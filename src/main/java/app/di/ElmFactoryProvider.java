package app.di;

import app.provider.Provider2;

public class ElmFactoryProvider implements Provider2<Object> {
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
