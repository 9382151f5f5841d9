package app.di;

/**
 * Each get() builds a new OnboardingFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class OnboardingFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public OnboardingFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new OnboardingFragmentInjectorFactory(null);
    }
}
