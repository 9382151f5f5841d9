package app.di;

/**
 * Each get() builds a new SubcomponentFactoryF0 tied to this module. Nothing is cached.
 */
public class ModuleProviderF0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderF0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryF0(null);
    }
}
