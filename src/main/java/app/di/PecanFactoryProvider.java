package app.di;

import javax.inject.Provider;

public class PecanFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PecanFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new PecanFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new PecanFactory(null);
    }
}
