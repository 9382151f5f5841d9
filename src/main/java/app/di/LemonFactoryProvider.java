package app.di;

import javax.inject.Provider;

public class LemonFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public LemonFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new LemonFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new LemonFactory(null);
    }
}
