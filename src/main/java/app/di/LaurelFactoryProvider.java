package app.di;

import javax.inject.Provider;

public class LaurelFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public LaurelFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LaurelFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LaurelFactory(null);
    }
}
