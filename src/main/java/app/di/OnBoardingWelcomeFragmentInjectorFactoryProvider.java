package app.di;

import javax.inject.Provider;

public class OnBoardingWelcomeFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public OnBoardingWelcomeFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new OnBoardingWelcomeFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new OnBoardingWelcomeFragmentInjectorFactory(null);
    }
}
