package app.di;

/**
 * Each get() builds a new SyviVoInvoiceActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class SyviVoInvoiceActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public SyviVoInvoiceActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SyviVoInvoiceActivityInjectorFactory(null);
    }
}
