package app.di;

import javax.inject.Provider;

public class DnbCustomerIdFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DnbCustomerIdFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DnbCustomerIdFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DnbCustomerIdFragmentInjectorFactory(null);
    }
}
