package app.di;

/**
 * Each get() builds a new ServiceRampDownDetailsActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class ServiceRampDownDetailsActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ServiceRampDownDetailsActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ServiceRampDownDetailsActivityInjectorFactory(null);
    }
}
