package app.di;

/**
 * Each get() builds a new MeterReadingScannerTeaserFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class MeterReadingScannerTeaserFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MeterReadingScannerTeaserFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MeterReadingScannerTeaserFragmentInjectorFactory(null);
    }
}
