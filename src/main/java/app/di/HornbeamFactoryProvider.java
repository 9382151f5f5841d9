package app.di;

import javax.inject.Provider;

public class HornbeamFactoryProvider implements Provider<Object> {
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
