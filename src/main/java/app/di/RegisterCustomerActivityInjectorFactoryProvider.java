package app.di;

import javax.inject.Provider;

public class RegisterCustomerActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public RegisterCustomerActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new RegisterCustomerActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new RegisterCustomerActivityInjectorFactory(null);
    }
}
