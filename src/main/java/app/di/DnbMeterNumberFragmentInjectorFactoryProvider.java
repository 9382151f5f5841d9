package app.di;

import javax.inject.Provider;

public class DnbMeterNumberFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DnbMeterNumberFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DnbMeterNumberFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DnbMeterNumberFragmentInjectorFactory(null);
    }
}
