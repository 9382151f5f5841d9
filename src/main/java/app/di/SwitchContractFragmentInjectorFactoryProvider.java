package app.di;

import javax.inject.Provider;

public class SwitchContractFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SwitchContractFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new SwitchContractFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new SwitchContractFragmentInjectorFactory(null);
    }
}
