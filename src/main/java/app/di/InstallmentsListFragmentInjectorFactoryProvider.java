package app.di;

import javax.inject.Provider;

public class InstallmentsListFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InstallmentsListFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InstallmentsListFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InstallmentsListFragmentInjectorFactory(null);
    }
}
