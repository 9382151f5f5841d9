package app.di;

import app.provider.Provider2;

public class JuniperFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public JuniperFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new JuniperFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new JuniperFactory(null);
    }
}
