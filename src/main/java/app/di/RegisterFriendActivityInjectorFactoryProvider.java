package app.di;

import javax.inject.Provider;

public class RegisterFriendActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public RegisterFriendActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new RegisterFriendActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new RegisterFriendActivityInjectorFactory(null);
    }
}
