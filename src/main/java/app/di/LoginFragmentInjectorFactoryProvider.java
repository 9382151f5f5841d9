package app.di;

import javax.inject.Provider;

public class LoginFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public LoginFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LoginFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LoginFragmentInjectorFactory(null);
    }
}
