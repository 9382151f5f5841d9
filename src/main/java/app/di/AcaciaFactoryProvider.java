package app.di;

import javax.inject.Provider;

public class AcaciaFactoryProvider implements Provider<Object> {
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
