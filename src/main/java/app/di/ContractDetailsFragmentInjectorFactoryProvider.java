package app.di;

/**
 * Each get() builds a new ContractDetailsFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class ContractDetailsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public ContractDetailsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ContractDetailsFragmentInjectorFactory(null);
    }
}
