package app.di;

/**
 * Each get() builds a new MeterReadingsFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterReadingsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterReadingsFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterReadingsFragmentInjectorFactory(null);
    }
}
