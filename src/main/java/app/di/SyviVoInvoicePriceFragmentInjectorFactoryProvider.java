package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoInvoicePriceFragmentInjectorFactory built on the app component.
 */
public class SyviVoInvoicePriceFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoInvoicePriceFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoInvoicePriceFragmentInjectorFactory(null);
    }
}
