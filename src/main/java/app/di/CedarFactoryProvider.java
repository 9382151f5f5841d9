package app.di;

import app.provider.Provider2;

public class CedarFactoryProvider implements Provider2<Object> {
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
