package app.di;

import javax.inject.Provider;

public class LindenFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public LindenFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LindenFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LindenFactory(null);
    }
}
