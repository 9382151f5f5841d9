package app.di;

/**
 * Each get() builds a new MeterReadingForceSavedWarningActivityInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterReadingForceSavedWarningActivityInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterReadingForceSavedWarningActivityInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterReadingForceSavedWarningActivityInjectorFactory(null);
    }
}
