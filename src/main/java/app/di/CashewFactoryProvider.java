package app.di;

import javax.inject.Provider;

public class CashewFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CashewFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CashewFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CashewFactory(null);
    }
}
