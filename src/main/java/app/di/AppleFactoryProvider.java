package app.di;

import javax.inject.Provider;

public class AppleFactoryProvider implements Provider<Object> {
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
