package app.di;

import javax.inject.Provider;

public class ForgotPasswordActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ForgotPasswordActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ForgotPasswordActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ForgotPasswordActivityInjectorFactory(null);
    }
}
