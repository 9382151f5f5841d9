package app.di;

import javax.inject.Provider;

public class LoginActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public LoginActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LoginActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LoginActivityInjectorFactory(null);
    }
}
