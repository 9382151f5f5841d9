package app.di;

import javax.inject.Provider;

public class BanyanFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public BanyanFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new BanyanFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new BanyanFactory(null);
    }
}
