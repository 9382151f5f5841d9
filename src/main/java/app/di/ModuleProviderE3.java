package app.di;

/**
 * Each get() builds a new SubcomponentFactoryE3 tied to this module. Nothing is cached.
 */
public class ModuleProviderE3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderE3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryE3(null);
    }
}
