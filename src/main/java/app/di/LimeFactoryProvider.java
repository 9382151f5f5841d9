package app.di;

import javax.inject.Provider;

public class LimeFactoryProvider implements Provider<Object> {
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
