package app.di;

import javax.inject.Provider;

public class DnbPreviousProviderFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DnbPreviousProviderFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DnbPreviousProviderFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DnbPreviousProviderFragmentInjectorFactory(null);
    }
}
