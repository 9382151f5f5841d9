package app.di;

import javax.inject.Provider;

public class NotificationAlarmReceiverInjectorFactoryProvider implements Provider<Object> {
    public final AppComponentImpl component;

    public NotificationAlarmReceiverInjectorFactoryProvider(final AppComponentImpl component) {
        this.component = component;
    }

    /**
     * Every call returns a new NotificationAlarmReceiverInjectorFactory of this component, given null.
     */
    @Override
    public Object get() {
        return this.component.new NotificationAlarmReceiverInjectorFactory(null);
    }
}
