/*
 * Provider that hands out injector factories of the register-customer activity subcomponent; each
 * get() call builds a new factory, and nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class RegisterCustomerCredentialsFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * get() instantiates an inner factory class on this subcomponent, so a null value makes get()
     * throw NullPointerException.
     */
    public final AppComponentImpl.RegisterCustomerActivitySubcomponent component;

    public RegisterCustomerCredentialsFragmentInjectorFactoryProvider(final AppComponentImpl.RegisterCustomerActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new RegisterCustomerCredentialsFragmentInjectorFactory of the register-customer activity subcomponent,
     * given null.
     */
    @Override
    public Object get() {
        return this.component.new RegisterCustomerCredentialsFragmentInjectorFactory(null);
    }
}
