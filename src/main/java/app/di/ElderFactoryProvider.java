package app.di;

import javax.inject.Provider;

public class ElderFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ElderFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ElderFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ElderFactory(null);
    }
}
