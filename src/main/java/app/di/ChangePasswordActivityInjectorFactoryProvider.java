package app.di;

import javax.inject.Provider;

public class ChangePasswordActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ChangePasswordActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ChangePasswordActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ChangePasswordActivityInjectorFactory(null);
    }
}
