package app.di;

import javax.inject.Provider;

public class FaqListFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public FaqListFragmentInjectorFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new FaqListFragmentInjectorFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new FaqListFragmentInjectorFactory(null);
    }
}
