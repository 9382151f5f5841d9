package app.di;

import javax.inject.Provider;

public class HollyFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public HollyFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new HollyFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new HollyFactory(null);
    }
}
