package app.di;

/**
 * Each get() builds a new MeterReadingDateFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterReadingDateFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterReadingDateFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterReadingDateFragmentInjectorFactory(null);
    }
}
