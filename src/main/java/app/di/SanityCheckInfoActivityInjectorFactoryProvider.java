package app.di;

/**
 * Each get() builds a new SanityCheckInfoActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class SanityCheckInfoActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public SanityCheckInfoActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SanityCheckInfoActivityInjectorFactory(null);
    }
}
