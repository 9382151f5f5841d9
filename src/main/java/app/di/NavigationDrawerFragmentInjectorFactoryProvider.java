package app.di;

/**
 * Each get() builds a new NavigationDrawerFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class NavigationDrawerFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public NavigationDrawerFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new NavigationDrawerFragmentInjectorFactory(null);
    }
}
