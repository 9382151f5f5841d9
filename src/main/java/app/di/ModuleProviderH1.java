package app.di;

/**
 * Each get() builds a new SubcomponentFactoryH1 tied to this module. Nothing is cached.
 */
public class ModuleProviderH1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderH1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryH1(null);
    }
}
