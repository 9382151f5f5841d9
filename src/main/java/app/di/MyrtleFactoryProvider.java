package app.di;

import app.provider.Provider2;

public class MyrtleFactoryProvider implements Provider2<Object> {
    public final AppComponentImpl component;

    public MyrtleFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new MyrtleFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new MyrtleFactory(null);
    }
}
