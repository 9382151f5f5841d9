package app.di;

/**
 * Each get() builds a new SubcomponentFactoryA2 tied to this module. Nothing is cached.
 */
public class ModuleProviderA2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderA2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryA2(null);
    }
}
