package app.di;

/**
 * Each get() builds a new SettingsFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class SettingsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public SettingsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SettingsFragmentInjectorFactory(null);
    }
}
