package app.di;

import app.provider.Provider2;

public class RowanFactoryProvider implements Provider2<Object> {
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
