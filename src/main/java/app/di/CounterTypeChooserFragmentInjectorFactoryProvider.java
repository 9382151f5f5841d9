package app.di;

/**
 * Each get() builds a new CounterTypeChooserFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class CounterTypeChooserFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public CounterTypeChooserFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new CounterTypeChooserFragmentInjectorFactory(null);
    }
}
