package app.di;

/**
 * Each get() builds a new MeterReadingForceSavedWarningFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterReadingForceSavedWarningFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterReadingForceSavedWarningFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterReadingForceSavedWarningFragmentInjectorFactory(null);
    }
}
