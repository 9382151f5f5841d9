package app.di;

import javax.inject.Provider;

public class PalmFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PalmFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new PalmFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new PalmFactory(null);
    }
}
