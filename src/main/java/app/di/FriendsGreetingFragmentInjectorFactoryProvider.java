package app.di;

import javax.inject.Provider;

public class FriendsGreetingFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FriendsGreetingFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new FriendsGreetingFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new FriendsGreetingFragmentInjectorFactory(null);
    }
}
