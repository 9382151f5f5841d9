package app.di;

import javax.inject.Provider;

public class DnbActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DnbActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DnbActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DnbActivityInjectorFactory(null);
    }
}
