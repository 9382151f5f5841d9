package app.di;

/**
 * Each get() builds a new SanityCheckInfoFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class SanityCheckInfoFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public SanityCheckInfoFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SanityCheckInfoFragmentInjectorFactory(null);
    }
}
