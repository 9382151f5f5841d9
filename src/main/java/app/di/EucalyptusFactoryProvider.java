package app.di;

import javax.inject.Provider;

public class EucalyptusFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public EucalyptusFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new EucalyptusFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new EucalyptusFactory(null);
    }
}
