package app.di;

/**
 * Each get() builds a new AddMeterReadingActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class AddMeterReadingActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public AddMeterReadingActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new AddMeterReadingActivityInjectorFactory(null);
    }
}
