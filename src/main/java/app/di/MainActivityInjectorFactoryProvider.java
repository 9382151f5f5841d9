package app.di;

import javax.inject.Provider;

public class MainActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public MainActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new MainActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new MainActivityInjectorFactory(null);
    }
}
