package app.di;

import javax.inject.Provider;

public class OnboardingTourFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public OnboardingTourFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new OnboardingTourFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new OnboardingTourFragmentInjectorFactory(null);
    }
}
