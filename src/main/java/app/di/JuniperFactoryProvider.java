package app.di;

import javax.inject.Provider;

public class JuniperFactoryProvider implements Provider<Object> {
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
