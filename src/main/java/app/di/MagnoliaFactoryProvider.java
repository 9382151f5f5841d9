package app.di;

import javax.inject.Provider;

public class MagnoliaFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public MagnoliaFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new MagnoliaFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new MagnoliaFactory(null);
    }
}
