package app.di;

/**
 * Each get() builds a new ReminderWizardFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class ReminderWizardFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public ReminderWizardFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ReminderWizardFragmentInjectorFactory(null);
    }
}
