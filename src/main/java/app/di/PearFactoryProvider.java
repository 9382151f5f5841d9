package app.di;

import app.provider.Provider2;

public class PearFactoryProvider implements Provider2<Object> {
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
