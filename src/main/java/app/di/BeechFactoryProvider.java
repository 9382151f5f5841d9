package app.di;

import javax.inject.Provider;

public class BeechFactoryProvider implements Provider<Object> {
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
