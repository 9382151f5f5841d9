package app.di;

/**
 * Each get() builds a new SubcomponentFactoryC1 tied to this module. Nothing is cached.
 */
public class ModuleProviderC1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderC1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryC1(null);
    }
}
