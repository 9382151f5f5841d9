package app.di;

/**
 * Each get() builds a new RelocationWizardFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class RelocationWizardFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public RelocationWizardFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new RelocationWizardFragmentInjectorFactory(null);
    }
}
