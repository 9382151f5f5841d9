package app.di;

/**
 * Each get() builds a new SanityCheckInfoActivityInjectorFactory tied to this module. Nothing is cached.
 */
public class SanityCheckInfoActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public SanityCheckInfoActivityInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SanityCheckInfoActivityInjectorFactory(null);
    }
}
