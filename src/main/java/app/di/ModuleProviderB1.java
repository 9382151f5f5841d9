package app.di;

/**
 * Each get() builds a new SubcomponentFactoryB1 tied to this module. Nothing is cached.
 */
public class ModuleProviderB1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderB1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryB1(null);
    }
}
