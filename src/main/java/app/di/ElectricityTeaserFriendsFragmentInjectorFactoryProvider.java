package app.di;

import javax.inject.Provider;

public class ElectricityTeaserFriendsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public ElectricityTeaserFriendsFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ElectricityTeaserFriendsFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ElectricityTeaserFriendsFragmentInjectorFactory(null);
    }
}
