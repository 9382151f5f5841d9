package app.di;

import javax.inject.Provider;

public class WalnutFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public WalnutFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new WalnutFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new WalnutFactory(null);
    }
}
