package app.di;

import javax.inject.Provider;

public class CamaignBroadcastReceiverInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public CamaignBroadcastReceiverInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new CamaignBroadcastReceiverInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new CamaignBroadcastReceiverInjectorFactory(null);
    }
}
