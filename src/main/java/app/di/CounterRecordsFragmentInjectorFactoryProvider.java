package app.di;

/**
 * Each get() builds a new CounterRecordsFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class CounterRecordsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public CounterRecordsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new CounterRecordsFragmentInjectorFactory(null);
    }
}
