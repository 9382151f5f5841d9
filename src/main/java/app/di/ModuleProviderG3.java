package app.di;

/**
 * Each get() builds a new SubcomponentFactoryG3 tied to this module. Nothing is cached.
 */
public class ModuleProviderG3 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderG3(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryG3(null);
    }
}
