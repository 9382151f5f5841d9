package app.di;

/**
 * Each get() builds a new AddMeterReadingActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class AddMeterReadingActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public AddMeterReadingActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new AddMeterReadingActivityInjectorFactory(null);
    }
}
