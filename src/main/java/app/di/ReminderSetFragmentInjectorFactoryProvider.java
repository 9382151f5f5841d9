package app.di;

/**
 * Each get() builds a new ReminderSetFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class ReminderSetFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ReminderSetFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ReminderSetFragmentInjectorFactory(null);
    }
}
