package app.di;

import javax.inject.Provider;

public class WelcomeScreenActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public WelcomeScreenActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new WelcomeScreenActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new WelcomeScreenActivityInjectorFactory(null);
    }
}
