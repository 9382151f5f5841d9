package app.di;

import javax.inject.Provider;

public class DalmeZoNotificationsActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DalmeZoNotificationsActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DalmeZoNotificationsActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DalmeZoNotificationsActivityInjectorFactory(null);
    }
}
