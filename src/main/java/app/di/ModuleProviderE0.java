package app.di;

/**
 * Each get() builds a new SubcomponentFactoryE0 tied to this module. Nothing is cached.
 */
public class ModuleProviderE0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderE0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryE0(null);
    }
}
