package app.di;

import javax.inject.Provider;

public class GasTeaserFriendsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public GasTeaserFriendsFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new GasTeaserFriendsFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new GasTeaserFriendsFragmentInjectorFactory(null);
    }
}
