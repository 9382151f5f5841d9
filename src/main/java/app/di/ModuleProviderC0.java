package app.di;

/**
 * Each get() builds a new SubcomponentFactoryC0 tied to this module. Nothing is cached.
 */
public class ModuleProviderC0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderC0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryC0(null);
    }
}
