package app.di;

import javax.inject.Provider;

public class InAppReworkOnboardingActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InAppReworkOnboardingActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InAppReworkOnboardingActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InAppReworkOnboardingActivityInjectorFactory(null);
    }
}
