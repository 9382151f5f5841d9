package app.di;

import javax.inject.Provider;

public class OliveFactoryProvider implements Provider<Object> {
    public final AppComponentImpl.FaqActivitySubcomponent component;

    public OliveFactoryProvider(final AppComponentImpl.FaqActivitySubcomponent component) {
        this.component = component;
    }

    /**
     * Every call returns a new OliveFactory of the FAQ activity subcomponent, given null.
     */
    @Override
    public Object get() {
        return this.component.new OliveFactory(null);
    }
}
