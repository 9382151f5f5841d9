package app.di;

/**
 * Each get() builds a new TrackingSettingsFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class TrackingSettingsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public TrackingSettingsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new TrackingSettingsFragmentInjectorFactory(null);
    }
}
