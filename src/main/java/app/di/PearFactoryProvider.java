package app.di;

import javax.inject.Provider;

public class PearFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PearFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new PearFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new PearFactory(null);
    }
}
