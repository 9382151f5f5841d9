package app.di;

import javax.inject.Provider;

public class MangoFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public MangoFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new MangoFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new MangoFactory(null);
    }
}
