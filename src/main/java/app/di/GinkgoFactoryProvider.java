package app.di;

import app.provider.Provider2;

public class GinkgoFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public GinkgoFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new GinkgoFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new GinkgoFactory(null);
    }
}
