package app.di;

/**
 * Each get() builds a new MeterReadingScannerFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterReadingScannerFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterReadingScannerFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterReadingScannerFragmentInjectorFactory(null);
    }
}
