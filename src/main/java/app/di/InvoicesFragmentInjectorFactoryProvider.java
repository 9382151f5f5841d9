package app.di;

import javax.inject.Provider;

public class InvoicesFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public InvoicesFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new InvoicesFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new InvoicesFragmentInjectorFactory(null);
    }
}
