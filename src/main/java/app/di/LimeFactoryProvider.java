package app.di;

import app.provider.Provider2;

public class LimeFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public LimeFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LimeFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LimeFactory(null);
    }
}
