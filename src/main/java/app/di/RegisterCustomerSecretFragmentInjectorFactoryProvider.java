/*
 * Each get() builds a new RegisterCustomerSecretFragmentInjectorFactory as an inner object of the
 * register-customer activity subcomponent; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class RegisterCustomerSecretFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.RegisterCustomerActivitySubcomponent parent;

    public RegisterCustomerSecretFragmentInjectorFactoryProvider(AppComponentImpl.RegisterCustomerActivitySubcomponent parent) {
        this.parent = parent;
    }

    @Override
    public Object get() {
        // A null parent makes this throw NullPointerException.
        return parent.new RegisterCustomerSecretFragmentInjectorFactory(null);
    }
}
