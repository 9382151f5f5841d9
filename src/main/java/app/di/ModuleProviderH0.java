package app.di;

/**
 * Each get() builds a new SubcomponentFactoryH0 tied to this module. Nothing is cached.
 */
public class ModuleProviderH0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderH0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryH0(null);
    }
}
