package app.di;

import app.provider.Provider2;

public class AlderFactoryProvider implements Provider2<Object> {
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
