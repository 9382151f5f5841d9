package app.di;

import javax.inject.Provider;

public class CorkFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CorkFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CorkFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CorkFactory(null);
    }
}
