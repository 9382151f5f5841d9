package app.di;

/**
 * Each get() builds a new CounterDecimalsFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class CounterDecimalsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public CounterDecimalsFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new CounterDecimalsFragmentInjectorFactory(null);
    }
}
