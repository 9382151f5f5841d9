package app.di;

import app.provider.Provider2;

public class BeechFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public BeechFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new BeechFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new BeechFactory(null);
    }
}
