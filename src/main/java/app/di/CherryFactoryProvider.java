package app.di;

import javax.inject.Provider;

public class CherryFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CherryFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CherryFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CherryFactory(null);
    }
}
