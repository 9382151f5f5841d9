package app.di;

import javax.inject.Provider;

public class LorroRenInfoFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public LorroRenInfoFragmentInjectorFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new LorroRenInfoFragmentInjectorFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new LorroRenInfoFragmentInjectorFactory(null);
    }
}
