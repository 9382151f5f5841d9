package app.di;

import javax.inject.Provider;

public class EntryMainActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public EntryMainActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new EntryMainActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new EntryMainActivityInjectorFactory(null);
    }
}
