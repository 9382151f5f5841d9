package app.di;

/**
 * Each get() builds a new SettingsFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class SettingsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public SettingsFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new SettingsFragmentInjectorFactory(null);
    }
}
