package app.di;

import app.provider.Provider2;

public class MulberryFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public MulberryFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new MulberryFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new MulberryFactory(null);
    }
}
