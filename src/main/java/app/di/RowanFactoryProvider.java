package app.di;

import javax.inject.Provider;

public class RowanFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public RowanFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new RowanFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new RowanFactory(null);
    }
}
