package app.di;

import javax.inject.Provider;

public class GasTeaserFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public GasTeaserFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new GasTeaserFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new GasTeaserFragmentInjectorFactory(null);
    }
}
