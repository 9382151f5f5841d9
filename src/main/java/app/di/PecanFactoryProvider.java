package app.di;

import app.provider.Provider2;

public class PecanFactoryProvider implements Provider2<Object> {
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
