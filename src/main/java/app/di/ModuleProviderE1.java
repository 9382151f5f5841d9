package app.di;

/**
 * Each get() builds a new SubcomponentFactoryE1 tied to this module. Nothing is cached.
 */
public class ModuleProviderE1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderE1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryE1(null);
    }
}
