package app.di;

import javax.inject.Provider;

public class LarchFactoryProvider implements Provider<Object> {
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
