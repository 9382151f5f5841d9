package app.di;

/**
 * Each get() builds a new ReminderDescriptionFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class ReminderDescriptionFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public ReminderDescriptionFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ReminderDescriptionFragmentInjectorFactory(null);
    }
}
