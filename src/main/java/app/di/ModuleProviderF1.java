package app.di;

/**
 * Each get() builds a new SubcomponentFactoryF1 tied to this module. Nothing is cached.
 */
public class ModuleProviderF1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderF1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryF1(null);
    }
}
