package app.di;

import javax.inject.Provider;

public class YewFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public YewFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new YewFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new YewFactory(null);
    }
}
