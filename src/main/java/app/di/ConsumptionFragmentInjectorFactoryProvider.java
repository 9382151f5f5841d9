package app.di;

import javax.inject.Provider;

public class ConsumptionFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ConsumptionFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ConsumptionFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ConsumptionFragmentInjectorFactory(null);
    }
}
