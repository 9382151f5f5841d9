package app.di;

/**
 * Each get() builds a new SubcomponentFactoryB3 tied to this module. Nothing is cached.
 */
public class ModuleProviderB3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderB3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryB3(null);
    }
}
