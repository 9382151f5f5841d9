package app.di;

import javax.inject.Provider;

public class SassafrasFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.RegisterCustomerActivitySubcomponent component;

    public SassafrasFactoryProvider(final AppComponentImpl.RegisterCustomerActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new SassafrasFactory of the register-customer activity subcomponent,
     * given null.
     */
    @Override
    public Object get() {
        return this.component.new SassafrasFactory(null);
    }
}
