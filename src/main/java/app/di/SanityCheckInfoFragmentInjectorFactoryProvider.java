package app.di;

/**
 * Each get() builds a new SanityCheckInfoFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class SanityCheckInfoFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public SanityCheckInfoFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SanityCheckInfoFragmentInjectorFactory(null);
    }
}
