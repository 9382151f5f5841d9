package app.di;

/**
 * Each get() builds a new NavigationDrawerFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class NavigationDrawerFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public NavigationDrawerFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new NavigationDrawerFragmentInjectorFactory(null);
    }
}
