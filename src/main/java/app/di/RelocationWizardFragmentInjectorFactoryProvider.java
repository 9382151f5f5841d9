package app.di;

/**
 * Each get() builds a new RelocationWizardFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class RelocationWizardFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public RelocationWizardFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new RelocationWizardFragmentInjectorFactory(null);
    }
}
