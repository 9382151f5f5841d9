package app.di;

import javax.inject.Provider;

public class LoginProgressActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public LoginProgressActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LoginProgressActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LoginProgressActivityInjectorFactory(null);
    }
}
