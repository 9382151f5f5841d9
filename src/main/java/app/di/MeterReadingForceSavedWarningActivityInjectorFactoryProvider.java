package app.di;

/**
 * Each get() builds a new MeterReadingForceSavedWarningActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterReadingForceSavedWarningActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterReadingForceSavedWarningActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterReadingForceSavedWarningActivityInjectorFactory(null);
    }
}
