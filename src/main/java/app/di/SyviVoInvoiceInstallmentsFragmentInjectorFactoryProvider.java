package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoInvoiceInstallmentsFragmentInjectorFactory built on the app component.
 */
public class SyviVoInvoiceInstallmentsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoInvoiceInstallmentsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoInvoiceInstallmentsFragmentInjectorFactory(null);
    }
}
