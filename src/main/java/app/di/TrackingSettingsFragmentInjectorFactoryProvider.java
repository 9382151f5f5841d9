package app.di;

/**
 * Each get() builds a new TrackingSettingsFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class TrackingSettingsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public TrackingSettingsFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new TrackingSettingsFragmentInjectorFactory(null);
    }
}
