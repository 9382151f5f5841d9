package app.di;

import javax.inject.Provider;

public class TeakFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.RegisterCustomerActivitySubcomponent component;

    public TeakFactoryProvider(final AppComponentImpl.RegisterCustomerActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new TeakFactory of the register-customer activity subcomponent, given
     * null.
     */
    @Override
    public Object get() {
        return this.component.new TeakFactory(null);
    }
}
