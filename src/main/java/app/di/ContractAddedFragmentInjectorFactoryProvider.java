package app.di;

import javax.inject.Provider;

public class ContractAddedFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ContractAddedFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ContractAddedFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ContractAddedFragmentInjectorFactory(null);
    }
}
