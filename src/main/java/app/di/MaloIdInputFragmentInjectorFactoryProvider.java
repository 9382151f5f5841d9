package app.di;

import javax.inject.Provider;

public class MaloIdInputFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public MaloIdInputFragmentInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new MaloIdInputFragmentInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new MaloIdInputFragmentInjectorFactory(null);
    }
}
