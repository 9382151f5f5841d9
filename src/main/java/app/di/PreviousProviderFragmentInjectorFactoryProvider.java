package app.di;

import javax.inject.Provider;

public class PreviousProviderFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public PreviousProviderFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new PreviousProviderFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new PreviousProviderFragmentInjectorFactory(null);
    }
}
