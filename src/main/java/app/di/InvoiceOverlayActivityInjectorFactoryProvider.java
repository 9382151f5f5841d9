package app.di;

import javax.inject.Provider;

public class InvoiceOverlayActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InvoiceOverlayActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InvoiceOverlayActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InvoiceOverlayActivityInjectorFactory(null);
    }
}
