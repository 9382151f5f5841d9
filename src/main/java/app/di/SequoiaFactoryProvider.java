package app.di;

import app.provider.Provider2;

public class SequoiaFactoryProvider implements Provider2<Object> {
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
