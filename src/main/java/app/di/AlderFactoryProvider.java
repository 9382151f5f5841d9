package app.di;

import javax.inject.Provider;

public class AlderFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AlderFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AlderFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AlderFactory(null);
    }
}
