package app.di;

/**
 * Each get() builds a new MigrateInfoFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class MigrateInfoFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public MigrateInfoFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new MigrateInfoFragmentInjectorFactory(null);
    }
}
