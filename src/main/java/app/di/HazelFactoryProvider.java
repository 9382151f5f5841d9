package app.di;

import javax.inject.Provider;

public class HazelFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public HazelFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new HazelFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new HazelFactory(null);
    }
}
