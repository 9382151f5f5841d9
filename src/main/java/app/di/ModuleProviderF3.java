package app.di;

/**
 * Each get() builds a new SubcomponentFactoryF3 tied to this module. Nothing is cached.
 */
public class ModuleProviderF3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderF3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryF3(null);
    }
}
