package app.di;

import javax.inject.Provider;

public class SyncCurrentDataServiceInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public SyncCurrentDataServiceInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new SyncCurrentDataServiceInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new SyncCurrentDataServiceInjectorFactory(null);
    }
}
