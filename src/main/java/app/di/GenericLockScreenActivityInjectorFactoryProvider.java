package app.di;

import javax.inject.Provider;

public class GenericLockScreenActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public GenericLockScreenActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new GenericLockScreenActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new GenericLockScreenActivityInjectorFactory(null);
    }
}
