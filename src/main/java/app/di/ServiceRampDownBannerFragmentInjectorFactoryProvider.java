package app.di;

/**
 * Each get() builds a new ServiceRampDownBannerFragmentInjectorFactory tied to this component. Nothing is cached.
 */
public class ServiceRampDownBannerFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl component;

    public ServiceRampDownBannerFragmentInjectorFactoryProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ServiceRampDownBannerFragmentInjectorFactory(null);
    }
}
