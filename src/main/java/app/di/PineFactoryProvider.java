package app.di;

import javax.inject.Provider;

public class PineFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public PineFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new PineFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new PineFactory(null);
    }
}
