package app.di;

import javax.inject.Provider;

public class CypressFactoryProvider implements Provider<Object> {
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
