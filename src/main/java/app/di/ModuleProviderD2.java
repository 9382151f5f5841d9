package app.di;

/**
 * Each get() builds a new SubcomponentFactoryD2 tied to this module. Nothing is cached.
 */
public class ModuleProviderD2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderD2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryD2(null);
    }
}
