package app.di;

/**
 * Each get() builds a new SubcomponentFactoryH2 tied to this module. Nothing is cached.
 */
public class ModuleProviderH2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderH2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryH2(null);
    }
}
