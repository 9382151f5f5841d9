package app.di;

import app.provider.Provider2;

public class BaobabFactoryProvider implements Provider2<Object> {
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
