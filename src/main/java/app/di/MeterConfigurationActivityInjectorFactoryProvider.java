package app.di;

/**
 * Each get() builds a new MeterConfigurationActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterConfigurationActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterConfigurationActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterConfigurationActivityInjectorFactory(null);
    }
}
