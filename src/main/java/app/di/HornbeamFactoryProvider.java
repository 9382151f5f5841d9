package app.di;

import app.provider.Provider2;

public class HornbeamFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public HornbeamFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new HornbeamFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new HornbeamFactory(null);
    }
}
