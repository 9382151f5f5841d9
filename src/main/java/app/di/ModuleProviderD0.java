package app.di;

/**
 * Each get() builds a new SubcomponentFactoryD0 tied to this module. Nothing is cached.
 */
public class ModuleProviderD0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderD0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryD0(null);
    }
}
