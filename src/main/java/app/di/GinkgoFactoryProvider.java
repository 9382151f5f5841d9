package app.di;

import javax.inject.Provider;

public class GinkgoFactoryProvider implements Provider<Object> {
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
