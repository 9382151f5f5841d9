package app.di;

/**
 * Each get() builds a new SubcomponentFactoryG2 tied to this module. Nothing is cached.
 */
public class ModuleProviderG2 implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ModuleProviderG2(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SubcomponentFactoryG2(null);
    }
}
