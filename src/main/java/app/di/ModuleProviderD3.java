package app.di;

/**
 * Each get() builds a new SubcomponentFactoryD3 tied to this module. Nothing is cached.
 */
public class ModuleProviderD3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderD3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryD3(null);
    }
}
