package app.di;

/**
 * Each get() builds a new SubcomponentFactoryC3 tied to this module. Nothing is cached.
 */
public class ModuleProviderC3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderC3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryC3(null);
    }
}
