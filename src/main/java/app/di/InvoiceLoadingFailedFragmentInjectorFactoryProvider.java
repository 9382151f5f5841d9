package app.di;

import javax.inject.Provider;

public class InvoiceLoadingFailedFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InvoiceLoadingFailedFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InvoiceLoadingFailedFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InvoiceLoadingFailedFragmentInjectorFactory(null);
    }
}
