package app.di;

import javax.inject.Provider;

public class BaobabFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public BaobabFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new BaobabFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new BaobabFactory(null);
    }
}
