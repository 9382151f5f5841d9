package app.di;

/**
 * Each get() builds a new SubcomponentFactoryG0 tied to this module. Nothing is cached.
 */
public class ModuleProviderG0 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderG0(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryG0(null);
    }
}
