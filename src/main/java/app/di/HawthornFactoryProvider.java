package app.di;

import app.provider.Provider2;

public class HawthornFactoryProvider implements Provider2<Object> {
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
