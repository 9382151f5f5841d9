package app.di;

import javax.inject.Provider;

public class ElectricityTeaserFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ElectricityTeaserFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ElectricityTeaserFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ElectricityTeaserFragmentInjectorFactory(null);
    }
}
