package app.di;

import javax.inject.Provider;

public class LocustFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public LocustFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LocustFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LocustFactory(null);
    }
}
