package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoInvoiceImplausibleMeterReadingsActivityInjectorFactory built on the app component.
 */
public class SyviVoInvoiceImplausibleMeterReadingsActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoInvoiceImplausibleMeterReadingsActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoInvoiceImplausibleMeterReadingsActivityInjectorFactory(null);
    }
}
