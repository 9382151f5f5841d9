package app.di;

import javax.inject.Provider;

public class DscHelpFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public DscHelpFragmentInjectorFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new DscHelpFragmentInjectorFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new DscHelpFragmentInjectorFactory(null);
    }
}
