package app.di;

/**
 * Each get() builds a new MeterReadingDalteRexFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterReadingDalteRexFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterReadingDalteRexFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterReadingDalteRexFragmentInjectorFactory(null);
    }
}
