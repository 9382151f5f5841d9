package app.di;

/**
 * Each get() builds a new SanityCheckReasonsFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class SanityCheckReasonsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public SanityCheckReasonsFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SanityCheckReasonsFragmentInjectorFactory(null);
    }
}
