package app.di;

/**
 * Each get() builds a new ReminderNotificationManagerImplInjectorFactory tied to this component. Nothing is cached.
 */
public class ReminderNotificationManagerImplInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public ReminderNotificationManagerImplInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ReminderNotificationManagerImplInjectorFactory(null);
    }
}
