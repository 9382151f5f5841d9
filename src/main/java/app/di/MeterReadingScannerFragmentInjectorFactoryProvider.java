package app.di;

/**
 * Each get() builds a new MeterReadingScannerFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterReadingScannerFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterReadingScannerFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterReadingScannerFragmentInjectorFactory(null);
    }
}
