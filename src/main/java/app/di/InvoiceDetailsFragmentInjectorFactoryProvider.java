package app.di;

import javax.inject.Provider;

public class InvoiceDetailsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InvoiceDetailsFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InvoiceDetailsFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InvoiceDetailsFragmentInjectorFactory(null);
    }
}
