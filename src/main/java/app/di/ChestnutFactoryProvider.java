package app.di;

import javax.inject.Provider;

public class ChestnutFactoryProvider implements Provider<Object> {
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
