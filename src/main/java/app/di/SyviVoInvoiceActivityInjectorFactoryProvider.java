package app.di;

/**
 * Each get() builds a new SyviVoInvoiceActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class SyviVoInvoiceActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public SyviVoInvoiceActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SyviVoInvoiceActivityInjectorFactory(null);
    }
}
