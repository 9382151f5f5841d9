package app.di;

/**
 * Each get() builds a new MeterReadingDalteRexFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterReadingDalteRexFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterReadingDalteRexFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterReadingDalteRexFragmentInjectorFactory(null);
    }
}
