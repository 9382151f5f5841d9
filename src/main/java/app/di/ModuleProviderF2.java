package app.di;

/**
 * Each get() builds a new SubcomponentFactoryF2 tied to this module. Nothing is cached.
 */
public class ModuleProviderF2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderF2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryF2(null);
    }
}
