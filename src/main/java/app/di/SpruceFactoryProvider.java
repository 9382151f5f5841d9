package app.di;

import javax.inject.Provider;

public class SpruceFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SpruceFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new SpruceFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new SpruceFactory(null);
    }
}
