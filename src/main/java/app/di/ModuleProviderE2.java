package app.di;

/**
 * Each get() builds a new SubcomponentFactoryE2 tied to this module. Nothing is cached.
 */
public class ModuleProviderE2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderE2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryE2(null);
    }
}
