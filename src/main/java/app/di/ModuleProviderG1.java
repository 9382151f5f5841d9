package app.di;

/**
 * Each get() builds a new SubcomponentFactoryG1 tied to this module. Nothing is cached.
 */
public class ModuleProviderG1 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderG1(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryG1(null);
    }
}
