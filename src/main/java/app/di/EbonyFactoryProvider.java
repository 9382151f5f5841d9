package app.di;

import app.provider.Provider2;

public class EbonyFactoryProvider implements Provider2<Object> {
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
