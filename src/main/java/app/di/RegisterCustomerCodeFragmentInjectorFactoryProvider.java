package app.di;

import javax.inject.Provider;

public class RegisterCustomerCodeFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.RegisterCustomerActivitySubcomponent component;

    public RegisterCustomerCodeFragmentInjectorFactoryProvider(final AppComponentImpl.RegisterCustomerActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new RegisterCustomerCodeFragmentInjectorFactory of the register-customer activity subcomponent, given
     * null.
     */
    @Override
    public Object get() {
        return this.component.new RegisterCustomerCodeFragmentInjectorFactory(null);
    }
}
