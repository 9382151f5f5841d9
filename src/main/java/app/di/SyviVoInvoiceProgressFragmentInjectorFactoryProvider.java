package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoInvoiceProgressFragmentInjectorFactory built on the app component.
 */
public class SyviVoInvoiceProgressFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoInvoiceProgressFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoInvoiceProgressFragmentInjectorFactory(null);
    }
}
