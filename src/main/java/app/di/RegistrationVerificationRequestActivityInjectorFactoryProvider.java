/*
 * Provider over the app component; each get() creates its own
 * RegistrationVerificationRequestActivityInjectorFactory, so callers never share one.
 */
package app.di;

import javax.inject.Provider;

public class RegistrationVerificationRequestActivityInjectorFactoryProvider implements Provider<Object> {
    /**
     * Inner-class creation needs this enclosing instance; if it is null, get() throws
     * NullPointerException.
     */
    public final AppComponentImpl component;

    public RegistrationVerificationRequestActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new RegistrationVerificationRequestActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new RegistrationVerificationRequestActivityInjectorFactory(null);
    }
}
