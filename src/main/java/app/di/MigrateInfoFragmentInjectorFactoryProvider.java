package app.di;

/**
 * Each get() builds a new MigrateInfoFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class MigrateInfoFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public MigrateInfoFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new MigrateInfoFragmentInjectorFactory(null);
    }
}
