package app.di;

import javax.inject.Provider;

public class TokenAppLinkActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public TokenAppLinkActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new TokenAppLinkActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new TokenAppLinkActivityInjectorFactory(null);
    }
}
