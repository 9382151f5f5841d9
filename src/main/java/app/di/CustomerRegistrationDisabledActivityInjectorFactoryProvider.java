/*
 * Exposes the customer-registration-disabled activity injector factory of one AppComponentImpl as
 * an untyped javax.inject Provider.
 */
package app.di;

import javax.inject.Provider;

public class CustomerRegistrationDisabledActivityInjectorFactoryProvider implements Provider<Object> {
    /**
     * Enclosing instance for each factory; a null here fails with NullPointerException only when
     * get() runs.
     */
    public final AppComponentImpl component;

    public CustomerRegistrationDisabledActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CustomerRegistrationDisabledActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CustomerRegistrationDisabledActivityInjectorFactory(null);
    }
}
