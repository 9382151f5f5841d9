package app.di;

import javax.inject.Provider;

public class AccountActivationFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AccountActivationFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AccountActivationFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AccountActivationFragmentInjectorFactory(null);
    }
}
