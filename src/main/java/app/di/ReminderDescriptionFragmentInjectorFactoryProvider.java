package app.di;

/**
 * Each get() builds a new ReminderDescriptionFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class ReminderDescriptionFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ReminderDescriptionFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ReminderDescriptionFragmentInjectorFactory(null);
    }
}
