package app.di;

import javax.inject.Provider;

public class AshFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AshFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AshFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AshFactory(null);
    }
}
