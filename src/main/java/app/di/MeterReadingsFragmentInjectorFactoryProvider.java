package app.di;

/**
 * Each get() builds a new MeterReadingsFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterReadingsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterReadingsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterReadingsFragmentInjectorFactory(null);
    }
}
