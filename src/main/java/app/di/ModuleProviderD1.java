package app.di;

/**
 * Each get() builds a new SubcomponentFactoryD1 tied to this module. Nothing is cached.
 */
public class ModuleProviderD1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderD1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryD1(null);
    }
}
