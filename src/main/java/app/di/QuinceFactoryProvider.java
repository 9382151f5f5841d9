package app.di;

import javax.inject.Provider;

public class QuinceFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public QuinceFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new QuinceFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new QuinceFactory(null);
    }
}
