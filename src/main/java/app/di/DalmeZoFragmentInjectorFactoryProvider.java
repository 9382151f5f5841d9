package app.di;

import javax.inject.Provider;

public class DalmeZoFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DalmeZoFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DalmeZoFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DalmeZoFragmentInjectorFactory(null);
    }
}
