package app.di;

/**
 * Each get() builds a new MeterConfigurationActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class MeterConfigurationActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MeterConfigurationActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MeterConfigurationActivityInjectorFactory(null);
    }
}
