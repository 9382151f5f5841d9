package app.di;

import app.provider.Provider2;

public class SassafrasFactoryProvider implements Provider2<Object> {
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
