package app.di;

import javax.inject.Provider;

public class FirFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FirFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new FirFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new FirFactory(null);
    }
}
