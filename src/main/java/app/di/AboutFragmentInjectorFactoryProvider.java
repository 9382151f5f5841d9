package app.di;

/**
 * Each get() builds a new AboutFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class AboutFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public AboutFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AboutFragmentInjectorFactory(null);
    }
}
