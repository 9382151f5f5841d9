package app.di;

import javax.inject.Provider;

public class LoginMethodFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public LoginMethodFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new LoginMethodFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new LoginMethodFragmentInjectorFactory(null);
    }
}
