package app.di;

import javax.inject.Provider;

public class AlmondFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AlmondFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AlmondFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AlmondFactory(null);
    }
}
