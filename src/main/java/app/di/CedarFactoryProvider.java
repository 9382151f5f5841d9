package app.di;

import javax.inject.Provider;

public class CedarFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CedarFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CedarFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CedarFactory(null);
    }
}
