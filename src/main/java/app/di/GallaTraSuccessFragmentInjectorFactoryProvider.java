package app.di;

import javax.inject.Provider;

public class GallaTraSuccessFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public GallaTraSuccessFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new GallaTraSuccessFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new GallaTraSuccessFragmentInjectorFactory(null);
    }
}
