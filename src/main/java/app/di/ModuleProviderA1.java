package app.di;

/**
 * Each get() builds a new SubcomponentFactoryA1 tied to this module. Nothing is cached.
 */
public class ModuleProviderA1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderA1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryA1(null);
    }
}
