package app.di;

import javax.inject.Provider;

public class CostFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CostFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CostFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CostFragmentInjectorFactory(null);
    }
}
