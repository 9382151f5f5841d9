package app.di;

import javax.inject.Provider;

public class SequoiaFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SequoiaFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new SequoiaFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new SequoiaFactory(null);
    }
}
