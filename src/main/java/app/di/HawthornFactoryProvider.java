package app.di;

import javax.inject.Provider;

public class HawthornFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public HawthornFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new HawthornFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new HawthornFactory(null);
    }
}
