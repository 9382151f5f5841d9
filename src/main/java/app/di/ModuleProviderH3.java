package app.di;

/**
 * Each get() builds a new SubcomponentFactoryH3 tied to this module. Nothing is cached.
 */
public class ModuleProviderH3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderH3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryH3(null);
    }
}
