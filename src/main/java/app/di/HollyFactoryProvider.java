package app.di;

import app.provider.Provider2;

public class HollyFactoryProvider implements Provider2<Object> {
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
