package app.di;

import javax.inject.Provider;

public class InvoiceAndInstallmentFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InvoiceAndInstallmentFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InvoiceAndInstallmentFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InvoiceAndInstallmentFragmentInjectorFactory(null);
    }
}
