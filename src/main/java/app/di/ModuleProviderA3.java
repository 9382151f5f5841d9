package app.di;

/**
 * Each get() builds a new SubcomponentFactoryA3 tied to this module. Nothing is cached.
 */
public class ModuleProviderA3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderA3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryA3(null);
    }
}
