package app.di;

import javax.inject.Provider;

public class OrangeFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public OrangeFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new OrangeFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new OrangeFactory(null);
    }
}
