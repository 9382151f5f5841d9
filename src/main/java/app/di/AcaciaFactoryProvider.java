package app.di;

import app.provider.Provider2;

public class AcaciaFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public AcaciaFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AcaciaFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AcaciaFactory(null);
    }
}
