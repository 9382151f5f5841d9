package app.di;

import app.provider.Provider2;

public class CypressFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public CypressFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CypressFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CypressFactory(null);
    }
}
