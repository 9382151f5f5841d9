package app.di;

import javax.inject.Provider;

public class EbonyFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public EbonyFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new EbonyFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new EbonyFactory(null);
    }
}
