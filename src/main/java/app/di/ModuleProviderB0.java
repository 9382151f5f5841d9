package app.di;

/**
 * Each get() builds a new SubcomponentFactoryB0 tied to this module. Nothing is cached.
 */
public class ModuleProviderB0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderB0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryB0(null);
    }
}
