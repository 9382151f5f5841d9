package app.di;

/**
 * Each get() builds a new ContractDetailsFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class ContractDetailsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ContractDetailsFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ContractDetailsFragmentInjectorFactory(null);
    }
}
