package app.di;

import javax.inject.Provider;

public class NotificationRestoreReceiverInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public NotificationRestoreReceiverInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new NotificationRestoreReceiverInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new NotificationRestoreReceiverInjectorFactory(null);
    }
}
