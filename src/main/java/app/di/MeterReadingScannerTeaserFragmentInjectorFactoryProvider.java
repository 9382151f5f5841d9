package app.di;

/**
 * Each get() builds a new MeterReadingScannerTeaserFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterReadingScannerTeaserFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterReadingScannerTeaserFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterReadingScannerTeaserFragmentInjectorFactory(null);
    }
}
