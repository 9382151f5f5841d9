package app.di;

/**
 * Each get() builds a new CounterRecordsFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class CounterRecordsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public CounterRecordsFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new CounterRecordsFragmentInjectorFactory(null);
    }
}
