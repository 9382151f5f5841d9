package app.di;

/**
 * Each get() builds a new ReminderNotificationManagerImplInjectorFactory tied to this module. Nothing is cached.
 */
public class ReminderNotificationManagerImplInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ReminderNotificationManagerImplInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ReminderNotificationManagerImplInjectorFactory(null);
    }
}
