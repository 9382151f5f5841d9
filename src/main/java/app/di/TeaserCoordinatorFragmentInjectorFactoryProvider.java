package app.di;

import javax.inject.Provider;

public class TeaserCoordinatorFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public TeaserCoordinatorFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new TeaserCoordinatorFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new TeaserCoordinatorFragmentInjectorFactory(null);
    }
}
