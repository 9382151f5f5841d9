package app.di;

import javax.inject.Provider;

public class ActivateCustomerAccountActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ActivateCustomerAccountActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ActivateCustomerAccountActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ActivateCustomerAccountActivityInjectorFactory(null);
    }
}
