package app.di;

/**
 * Each get() builds a new AboutFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class AboutFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public AboutFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new AboutFragmentInjectorFactory(null);
    }
}
