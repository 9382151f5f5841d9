package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoInvoiceBillingPeriodFragmentInjectorFactory built on the app component.
 */
public class SyviVoInvoiceBillingPeriodFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoInvoiceBillingPeriodFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoInvoiceBillingPeriodFragmentInjectorFactory(null);
    }
}
