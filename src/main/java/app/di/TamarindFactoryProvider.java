package app.di;

import app.provider.Provider2;

public class TamarindFactoryProvider implements Provider2<Object> {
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
