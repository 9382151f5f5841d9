package app.di;

/**
 * Each get() builds a new SubcomponentFactoryC2 tied to this module. Nothing is cached.
 */
public class ModuleProviderC2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderC2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryC2(null);
    }
}
