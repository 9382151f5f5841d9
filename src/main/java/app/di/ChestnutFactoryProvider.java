package app.di;

import app.provider.Provider2;

public class ChestnutFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public ChestnutFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new ChestnutFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new ChestnutFactory(null);
    }
}
