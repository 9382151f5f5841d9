package app.di;

import javax.inject.Provider;

public class FigFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public FigFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new FigFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new FigFactory(null);
    }
}
