package app.di;

import javax.inject.Provider;

/**
 * Provider that hands out a new SyviVoInvoiceSwitchFragmentInjectorFactory built on the app component.
 */
public class SyviVoInvoiceSwitchFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoInvoiceSwitchFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Throws NullPointerException if component is null.
        return component.new SyviVoInvoiceSwitchFragmentInjectorFactory(null);
    }
}
