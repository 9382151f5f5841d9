package app.di;

import javax.inject.Provider;

public class DowntimeActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public DowntimeActivityInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new DowntimeActivityInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new DowntimeActivityInjectorFactory(null);
    }
}
