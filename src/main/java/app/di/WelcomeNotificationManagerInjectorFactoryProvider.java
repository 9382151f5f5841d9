package app.di;

import javax.inject.Provider;

public class WelcomeNotificationManagerInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public WelcomeNotificationManagerInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new WelcomeNotificationManagerInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new WelcomeNotificationManagerInjectorFactory(null);
    }
}
