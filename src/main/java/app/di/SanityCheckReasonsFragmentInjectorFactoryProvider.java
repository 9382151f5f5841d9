package app.di;

/**
 * Each get() builds a new SanityCheckReasonsFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class SanityCheckReasonsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public SanityCheckReasonsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SanityCheckReasonsFragmentInjectorFactory(null);
    }
}
