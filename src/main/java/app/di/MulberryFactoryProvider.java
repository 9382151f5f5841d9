package app.di;

import javax.inject.Provider;

public class MulberryFactoryProvider implements Provider<Object> {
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
