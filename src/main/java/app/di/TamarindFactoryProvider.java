package app.di;

import javax.inject.Provider;

public class TamarindFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public TamarindFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new TamarindFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new TamarindFactory(null);
    }
}
