package app.di;

/**
 * Each get() builds a new ServiceRampDownBannerFragmentInjectorFactory tied to this module. Nothing is cached.
 */
public class ServiceRampDownBannerFragmentInjectorFactoryProvider implements javax.inject.Provider<Object> {
    public final AppComponentImpl module;

    public ServiceRampDownBannerFragmentInjectorFactoryProvider(AppComponentImpl module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new ServiceRampDownBannerFragmentInjectorFactory(null);
    }
}
