package app.di;

/**
 * Each get() builds a new ReminderWizardFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class ReminderWizardFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ReminderWizardFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ReminderWizardFragmentInjectorFactory(null);
    }
}
