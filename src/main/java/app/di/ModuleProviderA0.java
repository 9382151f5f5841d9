package app.di;

/**
 * Each get() builds a new SubcomponentFactoryA0 tied to this module. Nothing is cached.
 */
public class ModuleProviderA0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderA0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryA0(null);
    }
}
