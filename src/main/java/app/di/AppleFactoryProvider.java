package app.di;

import app.provider.Provider2;

public class AppleFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public AppleFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new AppleFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new AppleFactory(null);
    }
}
