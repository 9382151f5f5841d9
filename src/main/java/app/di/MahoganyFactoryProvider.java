package app.di;

import javax.inject.Provider;

public class MahoganyFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public MahoganyFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new MahoganyFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new MahoganyFactory(null);
    }
}
