package app.di;

import javax.inject.Provider;

public class PeachFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PeachFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new PeachFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new PeachFactory(null);
    }
}
