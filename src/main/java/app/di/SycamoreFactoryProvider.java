package app.di;

import javax.inject.Provider;

public class SycamoreFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SycamoreFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new SycamoreFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new SycamoreFactory(null);
    }
}
