package app.di;

import javax.inject.Provider;

public class OakFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public OakFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new OakFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new OakFactory(null);
    }
}
