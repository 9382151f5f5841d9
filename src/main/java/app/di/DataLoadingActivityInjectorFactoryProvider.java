package app.di;

import javax.inject.Provider;

public class DataLoadingActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DataLoadingActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DataLoadingActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DataLoadingActivityInjectorFactory(null);
    }
}
