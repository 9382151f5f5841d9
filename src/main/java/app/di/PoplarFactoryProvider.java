package app.di;

import javax.inject.Provider;

public class PoplarFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PoplarFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new PoplarFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new PoplarFactory(null);
    }
}
