package app.di;

/**
 * Each get() builds a new CounterDecimalsFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class CounterDecimalsFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public CounterDecimalsFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new CounterDecimalsFragmentInjectorFactory(null);
    }
}
