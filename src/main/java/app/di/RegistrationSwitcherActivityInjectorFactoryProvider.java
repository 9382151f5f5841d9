package app.di;

import javax.inject.Provider;

public class RegistrationSwitcherActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public RegistrationSwitcherActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new RegistrationSwitcherActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new RegistrationSwitcherActivityInjectorFactory(null);
    }
}
