package app.di;

/**
 * Each get() builds a new SubcomponentFactoryB2 tied to this module. Nothing is cached.
 */
public class ModuleProviderB2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderB2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryB2(null);
    }
}
