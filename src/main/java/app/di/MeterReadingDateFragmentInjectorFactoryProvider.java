package app.di;

/**
 * Each get() builds a new MeterReadingDateFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterReadingDateFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterReadingDateFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterReadingDateFragmentInjectorFactory(null);
    }
}
