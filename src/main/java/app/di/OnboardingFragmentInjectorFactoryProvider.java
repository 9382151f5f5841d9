package app.di;

/**
 * Each get() builds a new OnboardingFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class OnboardingFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public OnboardingFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new OnboardingFragmentInjectorFactory(null);
    }
}
