package app.di;

/**
 * Each get() builds a new ReminderSetFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class ReminderSetFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public ReminderSetFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ReminderSetFragmentInjectorFactory(null);
    }
}
