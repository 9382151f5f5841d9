package app.di;

import javax.inject.Provider;

public class InvoiceMenuEntryFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InvoiceMenuEntryFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InvoiceMenuEntryFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InvoiceMenuEntryFragmentInjectorFactory(null);
    }
}
