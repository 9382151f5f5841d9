package app.di;

/**
 * Each get() builds a new CounterTypeChooserFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class CounterTypeChooserFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public CounterTypeChooserFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new CounterTypeChooserFragmentInjectorFactory(null);
    }
}
