package app.di;

/**
 * Each get() builds a new MeterReadingForceSavedWarningFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterReadingForceSavedWarningFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterReadingForceSavedWarningFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterReadingForceSavedWarningFragmentInjectorFactory(null);
    }
}
