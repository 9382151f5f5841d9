package app.di;

import app.provider.Provider2;

public class LarchFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public LarchFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LarchFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LarchFactory(null);
    }
}
