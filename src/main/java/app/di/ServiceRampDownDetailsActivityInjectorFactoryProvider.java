package app.di;

/**
 * Each get() builds a new ServiceRampDownDetailsActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class ServiceRampDownDetailsActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public ServiceRampDownDetailsActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ServiceRampDownDetailsActivityInjectorFactory(null);
    }
}
