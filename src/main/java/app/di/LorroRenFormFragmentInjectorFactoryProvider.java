package app.di;

import javax.inject.Provider;

public class LorroRenFormFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public LorroRenFormFragmentInjectorFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new LorroRenFormFragmentInjectorFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new LorroRenFormFragmentInjectorFactory(null);
    }
}
