package app.di;

import javax.inject.Provider;

public class MyrtleFactoryProvider implements Provider<Object> {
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
