package app.di;

import javax.inject.Provider;

public class AdjustInstallmentActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public AdjustInstallmentActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AdjustInstallmentActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AdjustInstallmentActivityInjectorFactory(null);
    }
}
